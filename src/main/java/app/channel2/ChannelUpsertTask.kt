/*
 * Writes group channels into the local channel table as a task that returns a success flag,
 * turning each channel into content values for one row.
 */
package app.channel2

import android.database.sqlite.SQLiteDatabase
import channel.GroupChannel
import app.logging.LogTag
import app.logging.Logger

internal class ChannelUpsertTask(
    private val channels: Collection<GroupChannel>,
    private val channelDao: ChannelCache
) :
    () -> Boolean {
    override fun invoke(): Boolean {
        // Iterate over a snapshot of the given channels
        for (channel in channels.toList()) {
            Logger.devLogTagged(LogTag.DB, "${channel.url}>> GroupChannelDaoImpl::upsert() ")
            val values = ChannelCache.toContentValues(channel)
            // CONFLICT_REPLACE deletes a conflicting row before inserting, so repeated upserts of
            // the same channel leave a single row.
            channelDao.writableDb.insertWithOnConflict(
                "sendbird_channel_table",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        return true
    }
}
