/*
 * Applies a live reaction event to the matching message in the view model's current state. The
 * updated message is then merged back in, so the list shows the new reaction.
 */
package ai.raltelio.dearmate.view.chat

import app.alert.ReactionEvent

class ReactionUpdateCoroutine(
    chatDetailViewModel: ChatDetailViewModel
) : suspend (Pair<*, ReactionEvent>) -> Unit {
    private val viewModel = chatDetailViewModel

    override suspend fun invoke(eventPair: Pair<*, ReactionEvent>) {
        val event = eventPair.second
        val viewModel = this.viewModel
        val messages = viewModel.state.value.baseMessage.messages
        // Messages are matched by messageId. An event for a message that is not loaded is dropped
        // without any error.
        val user = messages.find {
            it.messageId == event.messageId
        } ?: return

        // The first value of the pair is never read. Only the event is used.
        user.applyReactionEvent(event)
        val list = listOf(user)
        ChatDetailViewModel.mergeReceivedMessages(this.viewModel, list)
    }
}
