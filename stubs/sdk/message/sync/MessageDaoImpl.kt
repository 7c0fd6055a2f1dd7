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
}
