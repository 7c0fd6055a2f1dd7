/*
 * Connects a menu item chosen in ChatMenuPopup back to the activity. It holds the long-pressed
 * message's id and sender id so that handleMenuAction knows which message the choice applies to.
 */
package ai.raltelio.dearmate.view.chat

import app.model.ChatRoomDetailInfo

class ReactionPickedLambda(
    chatDetailActivity: ChatDetailActivity,
    messageId: Long,
    sendBirdUserId: String
) : Function1<ChatRoomDetailInfo.Menu, Unit> {
    private val chatDetailActivity = chatDetailActivity
    private val messageId = messageId
    private val sendBirdUserId = sendBirdUserId

    override fun invoke(menu2: ChatRoomDetailInfo.Menu) {
        val chatDetailActivity = this.chatDetailActivity
        val messageId = this.messageId
        val sendBirdUserId = this.sendBirdUserId
        // The activity decides what each menu item does. This class only supplies the message
        // context.
        chatDetailActivity.handleMenuAction(menu2, messageId, sendBirdUserId)
    }
}
