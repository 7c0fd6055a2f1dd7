package chat.interactor

import app.alert.c_2
import app.chat2.ChatService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import channel.y_2

suspend fun CoroutineScope.setChatEmoji(
    deps: EmojiUseCaseDependencies,
    channel: y_2,
    request: c_2,
    emojiKey: String,
    channelUrl: String?,
) {
    // Both calls run concurrently; wait for both to finish.
    joinAll(
        launch {
            val result = deps.sendBirdProvider.leaveChannel(channel, request, emojiKey)
            // Runs only after the provider call returns, and may happen before or after the
            // repository write finishes.
            request.b(result)
        },
        launch  { deps.repository.sendEmoji(request.m, channelUrl, emojiKey, request.m()) }
    )
}
