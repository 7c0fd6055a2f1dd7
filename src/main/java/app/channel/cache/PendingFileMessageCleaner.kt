/*
 * Deletes stored file messages that are pending or failed and have no URL. As a function object,
 * invoke queries sendbird_message_table with the caller's three selection args, deserializes each
 * row and deletes the matching messages by request id. It returns null only when the query itself
 * returns null.
 */
package app.channel.cache

import android.database.sqlite.SQLiteDatabase
import app.alert.BaseMessage
import app.alert.FileMessage
import app.alert.SendingStatus

class PendingFileMessageCleaner(
    private val database: SQLiteDatabase,
    private val args: Array<String>
) : () -> Unit? {
    override fun invoke(): Unit? {
        var cursor = database.query(
            "sendbird_message_table", null,
            "(sending_status = ? OR sending_status = ?) " +
                "AND message_type = ?", args, null, null, null
        ) ?: return null
        cursor.use {
            it.moveToFirst()
            while (!it.isAfterLast) {
                try {
                    val bytes = it.getBlob(it.getColumnIndexOrThrow("serialized_data"))
                    val msg = BaseMessage.deserialize(bytes) as? FileMessage
                    // The status is checked again on the deserialized message, so a row matches
                    // only if its blob is a FileMessage whose own status is PENDING or FAILED,
                    // whatever the row's columns say.
                    if (msg != null && listOf(SendingStatus.PENDING, SendingStatus.FAILED).contains(msg.sendingStatus)
                        && msg.url.isEmpty()
                    ) {
                        // Deletion is keyed on request_id, so every row sharing that id is
                        // removed, not only the current one.
                        database.delete("sendbird_message_table", "request_id = ?", arrayOf(msg.requestId))
                    }
                } finally {
                    it.moveToNext()
                }
            }
        }
        return Unit
    }
}
