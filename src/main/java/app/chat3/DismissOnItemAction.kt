/*
 * Menu item click handler that passes the item to the popup's onMenuClick, then dismisses the
 * popup window.
 */
package app.chat3

import app.model.ChatRoomDetailInfo

class DismissOnItemAction(
    val activity: ChatMenuPopup
) : (ChatRoomDetailInfo.Menu) -> Unit {
    override fun invoke(item: ChatRoomDetailInfo.Menu) {
        activity.onMenuClick(item)
        activity.popupWindow.dismiss()
    }
}
