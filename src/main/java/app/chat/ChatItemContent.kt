/*
 * Composable wrapper that forwards user id, character id, lastConnectedAt and a possibly null
 * image url unchanged to messageAvatar.
 */
package app.chat

import androidx.compose.runtime.Composable

/**
 * Draws the message avatar.
 */
@Composable
fun ChatItemContent(
    userId: Int,
    lastConnectedAt: Int,
    characterId: Long,
    url: String?,
) {
        ChatItemComposables.messageAvatar(
            userId = userId,
            characterId = characterId,
            lastConnectedAt = lastConnectedAt,
            url = url,
        )
}
