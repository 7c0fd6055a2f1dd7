package app.listeners

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandOnShowListener(private val owner: EditBottomSheetFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // This runs when the dialog shows, so binding must already be set; the layout root's
        // parent is expected to be the sheet's FrameLayout.
        val bottomSheet: FrameLayout =
            owner.binding.root.parent as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Skipping the collapsed state keeps the sheet fully expanded instead of stopping halfway.
        behavior.setSkipCollapsed(true)

    }
}
