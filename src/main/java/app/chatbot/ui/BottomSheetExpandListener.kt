/*
 * Expands the dialog's bottom sheet when the dialog is shown. It reaches the sheet's behavior
 * through the container that holds the binding's root layout.
 */
package app.chatbot.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import app.databinding.RainbowPuppySettingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpandListener(private val binding: RainbowPuppySettingBinding) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws if the root layout's parent is not a FrameLayout.
        val bottomSheet =
            binding.rootLayout.parent as FrameLayout

        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = false
        }
    }
}
