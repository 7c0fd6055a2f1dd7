/*
 * Forwards a tapped plus-menu item to the activity's handleMenuAction with fixed extra arguments.
 */
package ai.raltelio.dearmate.view.chat

import app.model.ChatRoomDetailInfo

class PlusMenuClickHandler(
    private val activity: ChatDetailActivity
) : (ChatRoomDetailInfo.Menu) -> Unit {
    override fun invoke(menu: ChatRoomDetailInfo.Menu) {
        activity.handleMenuAction(menu, 0L, "")
    }
}
