/*
 * Adds one waiting placeholder message to the front of the view model's notice list while the chat
 * is waiting for a reply. It reads everything from the view model's current state and
 * ProfileCache, and writes the new list to mateNoticesChannel.
 */
package ai.raltelio.dearmate.view.chat

import data.ProfileCache
import kotlinx.coroutines.CoroutineScope
import app.chat4.ChatMessage.ReceiveMessageWaiting

class AddWaitingMessageCoroutine(
                                 private val previousRating: Int?,
                                 private val viewModel: ChatDetailViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chatBotId = viewModel.state.value.chatRoomDetailInfo?.chatBotId ?: 0
        // Runs only when previousRating is null or differs from the current chatBotId (0 if
        // missing); with previousRating 5 and chatBotId 5 nothing happens.
        if (previousRating == null || previousRating != chatBotId) {

            if (viewModel.state.value.isWaitingChat) {

                try {
                    // A cached profile matches only on the same chatBotId and channelUrl; a null
                    // chatBot gives no match, so the chatBot's own fields are used instead.
                    val profileInfo =
                        ProfileCache.profilesView.firstOrNull { viewModel.state.value.chatBot != null && viewModel.state.value.chatBot!!.chatBotId == it.chatBotId && viewModel.state.value.channelUrl == it.channelUrl }

                    val sendbirdUserId = viewModel.state.value.chatBot?.sendbirdId ?: ""
                    val channelChatBotId = viewModel.state.value.chatRoomDetailInfo?.chatBotId ?: 0
                    // The id comes from the scope's hashCode, so calls with the same scope produce
                    // the same id.
                    val messageId = scope.hashCode().toLong()
                    val profileImageUrl = profileInfo?.profileImg ?: viewModel.state.value.chatBot?.profileImg ?: ""
                    val profileName = profileInfo?.name ?: viewModel.state.value.chatBot?.name ?: ""
                    val message = listOf(
                        ReceiveMessageWaiting(
                            sendbirdUserId, channelChatBotId, messageId, profileImageUrl, profileName
                        )
                    )
                    val lastItem = viewModel.mateNoticesFlow.value.firstOrNull()
                    // Nothing is added to an empty list or in front of a waiting message; otherwise the
                    // waiting message goes in front (the list is newest first).
                    if (lastItem != null && lastItem !is ReceiveMessageWaiting) {
                        viewModel.mateNoticesChannel.value = message + viewModel.mateNoticesFlow.value
                    }
                } catch (e: Exception) {
                    // Any exception is passed to handleError rather than thrown to the caller.
                    viewModel.handleError(e)
                }
            }
        }
    }

}
