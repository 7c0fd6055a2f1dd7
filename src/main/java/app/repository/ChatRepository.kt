/*
 * Contract for chat channels keyed by channel id. It saves, reads back and deletes a time stamp
 * and message, and updates nicknames and avatars.
 */
package app.repository

import app.model.ChannelInfo

/**
 * Implemented by data.ChannelRepositoryImpl.
 */
interface ChatRepository {
    suspend fun deleteChannel(channelId: String)
    suspend fun updateNickname(nickname: String, profileImage: String, channelId: String)
    suspend fun saveChannel(channelId: String, timeStamp: Long?, message: String?)
    suspend fun updateAvatar(messageId: Long, sendbirdId: String, key: String, message: String)
    suspend fun getChannel(channelId: String): ChannelInfo
}
