/*
 * Bottom sheet that shows the avatar choices from AvatarSelectionViewModel as Compose content
 * inside a data-bound layout. onCreateView inflates the layout into binding, and onViewCreated
 * opens the sheet fully expanded. For each state passed to collectState, it then sets the compose
 * view's content from that state and this fragment. New instances are created through the
 * companion, which is a FragmentLauncher.
 */
package ai.raltelio.dearmate.ui.mateselectionbottomsheet

import ai.raltelio.dearmate.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ComposeHeaderBinding
import sheet.BaseBottomSheet
import app.ui.base.FragmentLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.reflect.KClass

class AvatarSelectionBottomSheet : BaseBottomSheet<ComposeHeaderBinding, AvatarSelectionViewModel>() {
    lateinit var binding: ComposeHeaderBinding
    val viewModel by viewModels<AvatarSelectionViewModel>()
    override val vm: AvatarSelectionViewModel
        get() = viewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tapping outside the sheet cancels the dialog and closes it.
        val dialog = BottomSheetDialog(requireContext(), R.style.bottomSheetDialogFragment)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_avatar_selection_compose,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val metrics = resources.displayMetrics
        (binding.composeView.parent as FrameLayout).let {
            BottomSheetBehavior.from(it).run {
                // Using fit-to-contents together with the expanded state opens the sheet at the
                // full height of its content instead of a peek height.
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // The content is set again for each state collected, so the sheet redraws with the latest
        // title and avatar list.
        collectState {
            binding.composeView.setContent { SelectionSheetContent(this@collectState, this@AvatarSelectionBottomSheet) }
        }
    }

    companion object : FragmentLauncher<AvatarSelectionBottomSheet>() {
        override fun fragmentClass(): KClass<AvatarSelectionBottomSheet> {
            return AvatarSelectionBottomSheet::class
        }

        fun newInstance(): AvatarSelectionBottomSheet = createFragment()
    }
}

/** The avatar selection sheet under the name its content and continuation use. */
typealias AvatarSelectionFragment = AvatarSelectionBottomSheet
