// Stand-in for the chat SDK's message table access (not in the copy): the local cache's message rows. Only
// what the code calls: deleting the rows of given messages.
package message.sync

import android.database.sqlite.SQLiteDatabase
import app.store.DatabaseAccessor

class MessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) : DatabaseAccessor<Any>(writer, reader) {
    /** Deletes the rows of these messages (matched by request id); returns how many went. */
    fun deleteAll(messages: Collection<*>): Int = messages.sumOf { message ->
        val requestId = (message as? app.alert.BaseMessage)?.requestId ?: return@sumOf 0
        writableDb.delete("sendbird_message_table", "request_id = ?", arrayOf(requestId))
    }

    /** Writes the row of one message (replacing the row with the same ids). */
    fun insertRecord(message: app.alert.BaseMessage): Long {
        val values = android.content.ContentValues().apply {
            put("channel_url", message.channelUrl)
            put("message_id", message.messageId)
            put("request_id", message.requestId)
            put("created_at", message.createdAt)
            put("updated_at", message.updatedAt)
            put("sending_status", message.sendingStatus.value)
            put("serialized_data", message.toJson().toString().toByteArray(Charsets.UTF_8))
        }
        return writableDb.insertWithOnConflict("sendbird_message_table", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
