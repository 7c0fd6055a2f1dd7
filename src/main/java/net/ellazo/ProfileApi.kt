package net.ellazo

/**
 * Chat side calls: updateNickname reports a chat message, updateAvatar sends an emoji reaction to
 * one. Neither returns anything.
 */
interface ProfileApi {
    suspend fun updateNickname(sendbirdId: String, reason: String, message: String)
    suspend fun updateAvatar(messageId: Long, sendbirdId: String, key: String, message: String)
}
