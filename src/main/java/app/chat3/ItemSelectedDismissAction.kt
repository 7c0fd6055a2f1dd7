/*
 * Position-and-item click handler that passes the item's label to the popup's onReplyClick, then
 * dismisses the popup; position is unused.
 */
package app.chat3

import app.model.ChatRoomDetailInfo

class ItemSelectedDismissAction(val activity : ChatMenuPopup) : Function2<Int,  ChatRoomDetailInfo.Menu, Unit> {
    override fun invoke(position: Int, item: ChatRoomDetailInfo.Menu) {
        activity.onReplyClick(item.label)
        activity.popupWindow.dismiss()
    }

}
