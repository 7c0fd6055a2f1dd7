package app.chatbot.ui

import ai.raltelio.dearmate.R
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseViewModel
import app.ui.base.ViewModelBottomSheetDialogFragment

/** Base of the mate settings sheet (fragment_set_rainbowpuppy). */
abstract class RainbowPuppyBaseFragment<VD : ViewDataBinding, VM : BaseViewModel<*>> :
    ViewModelBottomSheetDialogFragment<VD, VM>(R.layout.fragment_set_rainbowpuppy) {

    /** The sheet's views; valid between onCreateView and onDestroyView. */
    @get:JvmName("viewBinding")
    val binding: VD get() = getBinding()
}
