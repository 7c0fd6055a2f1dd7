/*
 * Removes and prepares group channel rows in sendbird_channel_table through the accessor's
 * databases. DeleteChannelsTask deletes rows by channel URL and adds each count into an IntRef
 * that the caller shares. process runs any CacheJob against this cache, and toContentValues builds
 * the column values for one channel's row. The row keeps a few fields as columns next to the
 * channel's serialized form.
 */
package app.channel2

import app.logging.LogTag
import app.logging.Logger
import android.database.sqlite.SQLiteDatabase
import app.store.DatabaseAccessor
import channel.GroupChannel
import kotlin.jvm.internal.Ref

class ChannelCache(writer: SQLiteDatabase, reader: SQLiteDatabase) : DatabaseAccessor<GroupChannel>(writer, reader) {
    /**
     * Deletes the rows of each URL in turn; total is never reset first, so a count it already
     * holds is included in the returned sum.
     */
    class DeleteChannelsTask(
        val urls: List<String>,
        val total: Ref.IntRef,
        val cache: ChannelCache,
    ) : () -> Int {
        override fun invoke(): Int {
            for (channelUrl in urls) {
                Logger.devLogTagged(LogTag.DB, ">> GroupChannelDaoImpl::delete(), channelUrl=$channelUrl}")
                // delete returns the number of rows removed, 0 when no row has that URL; e.g. urls
                // [a, b] matching 1 and 0 rows raise total by 1.
                total.element += cache.writableDb.delete("sendbird_channel_table", "channel_url = ?", arrayOf(channelUrl))
            }
            return total.element
        }
    }

    /** A piece of work on the channel table, run with an argument. */
    fun interface CacheJob {
        fun run(cache: ChannelCache, arg: Any?): Any?
    }

    /**
     * Passes this cache and arg to the job and returns the job's result, so a job reaches
     * writableDb without holding a cache of its own.
     */
    fun process(job: CacheJob, arg: Any?): Any? = job.run(this, arg)

    companion object {
        /** The sendbird_channel_table row of a channel: its columns and the serialized channel. */
        fun toContentValues(channel: GroupChannel): android.content.ContentValues {
            val values = android.content.ContentValues()
            values.put("channel_url", channel.url)
            values.put("created_at", channel.createdAt)
            // Boolean fields are stored as the integers 1 and 0.
            values.put("has_last_message", if (channel.lastMessage != null) 1 else 0)
            values.put("is_frozen", if (channel.isFrozen) 1 else 0)
            values.put("is_super", if (channel.isSuper) 1 else 0)
            values.put("is_broadcast", if (channel.isBroadcast) 1 else 0)
            values.put("is_exclusive", if (channel.isExclusive) 1 else 0)
            values.put("is_public", if (channel.isPublic) 1 else 0)
            values.put("custom_type", channel.customType)
            values.put("member_count", channel.memberCount)
            values.put("member_state", channel.myMemberState.value)
            values.put("channel_name", channel.name)
            // A channel without a last message takes its creation time as last_message_ts.
            values.put("last_message_ts", channel.lastMessage?.createdAt ?: channel.createdAt)
            values.put("serialized_data", channel.serialize())
            val chunk = channel.messageChunk
            // Without a message chunk the synced range is stored as 0 to 0, and prevSyncDone
            // counts as not done.
            values.put("synced_range_oldest", chunk?.startTs ?: 0L)
            values.put("synced_range_latest", chunk?.endTs ?: 0L)
            values.put("synced_range_prev_done", if (chunk?.prevSyncDone == true) 1 else 0)
            return values
        }
    }
}
