/*
 * Reacts to bottom sheet state changes on the chat detail screen and ignores slide progress.
 * Hiding the sheet dismisses the activity's menu popup. Collapsing it sets the popup menu behavior
 * to hidden, so in this flow collapsed is never left as a resting state.
 */
package ai.raltelio.dearmate.view.chat

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ChatSheetStateCallback(
    private val activity: ChatDetailActivity
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.menuPopup.dismiss()
            return
        }

        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.popupMenuBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }
    }
}
