/*
 * Thin wrapper over ChannelDao, keyed by channel url. It reads a stored entry, saves the url, time
 * stamp and message as one ChannelEntity, and deletes by url.
 */
package app.local

import app.dao.ChannelDao
import app.data.entity.ChannelEntity

/**
 * What each chat room kept on the device (Room table channel): the time stamp of its last message
 * and the message left unsent.
 */
class ChannelLocalSource(
    private val channelDao: ChannelDao
) {
    suspend fun getChannel(url: String): ChannelEntity? = channelDao.getChannel(url)

    suspend fun saveChannel(url: String, timeStamp: Long?, message: String?) {
        channelDao.insertChannel(ChannelEntity(url, timeStamp, message))
    }

    suspend fun deleteChannel(url: String) {
        channelDao.deleteChannel(url)
    }
}
