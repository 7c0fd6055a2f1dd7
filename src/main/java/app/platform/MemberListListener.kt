package app.platform

import app.alert.EmojiContainer
import errors.ChatException

import app.model.Emoji
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class MemberListListener(private val continuation: CancellableContinuation<List<Emoji>>) :
    EmojiContainer.EmojiContainerHandler {
    /**
     * An error resumes with that exception; a null catalog or any null step yields an empty list
     * instead.
     */
    override fun onResult(emojiCatalog: EmojiContainer?, e: ChatException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(
                emojiCatalog
                    ?.categories
                    ?.firstOrNull()
                    ?.emojis
                    ?.map { emojiProfile -> Emoji(emojiProfile.key, emojiProfile.url) }
                    ?: emptyList()
            )
        }
    }
}
