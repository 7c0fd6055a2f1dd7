package app.channel2

import app.logging.LogTag
import app.logging.Logger
import android.database.sqlite.SQLiteDatabase
import app.store.DatabaseAccessor
import channel.GroupChannel
import kotlin.jvm.internal.Ref

class ChannelCache(writer: SQLiteDatabase, reader: SQLiteDatabase) : DatabaseAccessor<GroupChannel>(writer, reader) {
    /**
     * Adds each URL's deleted row count to the shared total without resetting it: a start of 2,
     * then 1 and 0 returns 3.
     */
    class DeleteChannelsTask(
        val urls: List<String>,
        val total: Ref.IntRef,
        val cache: ChannelCache,
    ) : () -> Int {
        override fun invoke(): Int {
            for (channelUrl in urls) {
                Logger.devLogTagged(LogTag.DB, ">> GroupChannelDaoImpl::delete(), channelUrl=$channelUrl}")
                total.element += cache.writableDb.delete("sendbird_channel_table", "channel_url = ?", arrayOf(channelUrl))
            }
            return total.element
        }
    }
}
