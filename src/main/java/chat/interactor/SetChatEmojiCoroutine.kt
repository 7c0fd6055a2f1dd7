/*
 * Runs two concurrent child jobs in the caller's scope, one through the chat service and one
 * through the repository, and returns only after both finish.
 */
package chat.interactor

import app.alert.BaseMessage
import app.chat2.ChatService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import channel.GroupChannel

/**
 * A null channelUrl reaches the repository as an empty string.
 */
suspend fun CoroutineScope.setChatEmoji(
    deps: EmojiUseCaseDependencies,
    channel: GroupChannel,
    request: BaseMessage,
    emojiKey: String,
    channelUrl: String?,
) {
    // Both calls run concurrently; wait for both to finish.
    joinAll(
        launch {
            val result = deps.sendBirdProvider.leaveChannel(channel, request, emojiKey)
            request.applyReactionEvent(result)
        },
        launch  { deps.repository.updateAvatar(request.messageId, channelUrl.orEmpty(), emojiKey, request.message) }
    )
}
