package ai.raltelio.dearmate.view.chat

import app.chat4.ChatMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the last message in the mate notice list with a waiting
 * placeholder message.
 *
 * @property viewModel The [ChatDetailViewModel] instance.
 */
class WaitingMessageCoroutine(
    private val viewModel: ChatDetailViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // The first notice is dropped and the waiting message takes its place at the front.
            // With an empty list, it becomes the only entry. Missing bot fields become empty
            // strings or 0.
            viewModel.mateNoticesChannel.emit(
                // Put the waiting message at the beginning of the list
                listOf(
                    ChatMessage.ReceiveMessageWaiting(
                        sendbirdId = viewModel.state.value.chatBot?.sendbirdId.orEmpty(),
                        accountId = viewModel.state.value.chatRoomDetailInfo?.chatBotId
                            ?: 0,
                        createdAt = scope.hashCode().toLong(),
                        profileImg = viewModel.state.value.chatBot?.profileImg.orEmpty(),
                        name = viewModel.state.value.chatBot?.name.orEmpty()
                    )
                ).plus(
                    // Drop the message being replaced
                    viewModel.mateNoticesFlow.value.drop(1)
                )
            )
        } catch (e: Exception) {
            // Exceptions from emit or the state reads go to handleError instead of propagating to
            // the scope.
            viewModel.handleError(e)
        }
    }
}
