/*
 * Inserts each given message into the DAO in list order, then returns true.
 */
package message.sync

import app.alert.BaseMessage

class AddMessagesTask(
    private val messages: List<BaseMessage>,
    private val target: MessageDaoImpl
) : () -> Boolean {
    override fun invoke(): Boolean {
        messages.forEach { message ->
            target.insertRecord(message)
        }
        return true
    }
}
