/*
 * Rewrites every channel row flagged is_super, refreshing its columns from the deserialized
 * GroupChannel. For each row, a stored sync range with a positive oldest timestamp is first
 * offered to the channel through tryCacheChunk. The chunk is then reset, and the indexed columns,
 * the serialized blob and the sync-range columns are written back with an update keyed on the
 * channel URL. invoke returns null only when the query itself returns null.
 */
package app.channel.cache

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import channel.BaseChannel
import channel.GroupChannel
import message.sync.MessageChunk
import database.DbSchema

class SuperChannelPersister(
    private val database: SQLiteDatabase
) : () -> Unit? {
    override fun invoke(): Unit? {
        var cursor = database.query(
            "sendbird_channel_table", DbSchema.CHANNEL_COLUMNS, "is_super = 1",
            null, null, null, null
        ) ?: return null
        cursor.use {
            it.moveToFirst()
            while (!it.isAfterLast) {
                val cBlob = it.getBlob(it.getColumnIndexOrThrow("serialized_data"))
                // Rows whose blob is not a GroupChannel are skipped and left unchanged.
                val channel = BaseChannel.deserialize(cBlob) as? GroupChannel
                if (channel != null) {
                    val synced_range_oldest = it.getLong(it.getColumnIndexOrThrow("synced_range_oldest"))
                    // An oldest timestamp of 0 is how this code writes an absent chunk, so it
                    // means there is no stored range.
                    if (synced_range_oldest > 0L) {
                        val synced_range_latest = it.getLong(it.getColumnIndexOrThrow("synced_range_latest"))
                        val synced_range_prev_done = it.getInt(it.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.tryCacheChunk(MessageChunk(synced_range_oldest, synced_range_latest, synced_range_prev_done))
                    }
                    // the stored sync range is dropped before the row is rewritten
                    channel.resetMessageChunk()
                    val values = ContentValues()
                    values.put("channel_url", channel.url)
                    values.put("created_at", channel.createdAt)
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
                    values.put(
                        "last_message_ts",
                        channel.lastMessage?.createdAt ?: channel.createdAt
                    )
                    values.put("serialized_data", channel.serialize())
                    val chunk = channel.messageChunk
                    // A null chunk is stored as 0 for both timestamps and 0 for the done flag,
                    // which is what the > 0 check above relies on.
                    values.put("synced_range_oldest", chunk?.startTs ?: 0L)
                    values.put("synced_range_latest", chunk?.endTs ?: 0L)
                    values.put("synced_range_prev_done", if (chunk?.prevSyncDone == true) 1 else 0)
                    // The row is matched by the URL of the deserialized channel, not by the row's
                    // own channel_url column.
                    database.update(
                        "sendbird_channel_table", values, "channel_url = ?",
                        arrayOf<String>(channel.url)
                    )
                }
                // Advancing is outside any finally block, so an exception from a column read or
                // from deserialization ends the scan and propagates after use closes the cursor.
                it.moveToNext()
            }
        }
        return Unit
    }
}
