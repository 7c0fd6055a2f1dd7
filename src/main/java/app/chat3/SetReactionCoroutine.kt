/*
 * Sends a reaction on a loaded message, passing the other member's id, then refreshes that message
 * in the view model.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import com.sendbird.android.SendbirdChat as o_2
import kotlinx.coroutines.CoroutineScope

class SetReactionCoroutine(
    val reactionMessageId: Long,
    val viewModel: ChatDetailViewModel,
    val reaction: String
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val targetMessage = viewModel.state.value.baseMessage.messages.find { message -> message.messageId == reactionMessageId}

        // A message that is not in the loaded list ends the call quietly, and nothing is sent.
        if (targetMessage == null)
            return

        // 현재 사용자가 아닌 상대 멤버의 id
        val channel = viewModel.currentChannel
        // Takes the first member whose userId differs from the signed-in user; if there is no such
        // member, it throws IllegalArgumentException before sending.
        val sendbirdId = channel.members.find {
            it.userId != o_2.currentUser?.userId
        }?.userId ?: throw IllegalArgumentException("sendbirdId is null")

        viewModel.setReactionUseCase.sendSetReaction(
            channel, targetMessage, reaction, sendbirdId
        )


        viewModel.updateMessage(
            listOf(targetMessage)
        )
    }
}
