/*
 * Implements ChatRepository by splitting its work between two sources. Saving, reading and
 * deleting channel records go to ChannelLocalSource. Nickname and avatar updates go to ProfileApi.
 * The class keeps no state of its own.
 */
package data

import app.model.ChannelInfo
import app.local.ChannelLocalSource
import net.ellazo.ProfileApi
import app.repository.ChatRepository

class ChannelRepositoryImpl(
    private val localSource: ChannelLocalSource,
    private val remoteSource: ProfileApi
): ChatRepository{
    override suspend fun deleteChannel(channelId: String) {
        localSource.deleteChannel(channelId)
    }

    override suspend fun updateNickname(
        nickname: String,
        profileImage: String,
        channelId: String
    ) {
        remoteSource.updateNickname(nickname, profileImage, channelId)
    }

    override suspend fun saveChannel(
        channelId: String,
        timeStamp: Long?,
        message: String?
    ) {
        localSource.saveChannel(channelId, timeStamp, message)
    }

    override suspend fun updateAvatar(messageId: Long, sendbirdId: String, key: String, message: String) {
        remoteSource.updateAvatar(messageId, sendbirdId, key, message)
    }

    override suspend fun getChannel(channelId: String): ChannelInfo {
        // A channel with no local record gives a ChannelInfo with both fields null rather than an
        // error.
        return localSource.getChannel(channelId).let {
            ChannelInfo(timeStamp = it?.timeStamp, message = it?.message)
        }
    }

}
