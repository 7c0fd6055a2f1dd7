/*
 * Gives a bottom sheet the component and view model factory that Hilt injection needs.
 * componentManager builds the fragment's component lazily, on the first generatedComponent() call.
 * defaultViewModelProviderFactory wraps the superclass factory in Hilt's fragment factory, so view
 * models with injected constructors can be resolved. binding only forwards to the base class's
 * getBinding(), and Java callers see it as viewBinding().
 */
package app.chatbot.ui

import ai.raltelio.dearmate.R
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseViewModel
import app.ui.base.ViewModelBottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the mate settings sheet (fragment_set_rainbowpuppy): like the other generated fragment
 * bases, it builds its component from the host activity's and takes its view models from Hilt's factory.
 */
abstract class RainbowPuppyBaseFragment<VD : ViewDataBinding, VM : BaseViewModel<*>> :
    ViewModelBottomSheetDialogFragment<VD, VM>(R.layout.fragment_set_rainbowpuppy), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The sheet's views; valid between onCreateView and onDestroyView. */
    @get:JvmName("viewBinding")
    val binding: VD get() = getBinding()
}
