package app.chat

import androidx.compose.runtime.Composer

/**
 * Draws the message avatar. The mask passed in at construction is reused with its lowest bit set.
 */
class ChatItemContent(
    private val userId: Int,
    private val lastConnectedAt: Int,
    private val changed1: Int,
    private val characterId: Long,
    private val url: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed2: Int) {
        ChatItemComposables.messageAvatar(
            userId = userId,
            characterId = characterId,
            lastConnectedAt = lastConnectedAt,
            url = url,
            composer = composer,
            changed = changed1 or 1
        )
    }
}
