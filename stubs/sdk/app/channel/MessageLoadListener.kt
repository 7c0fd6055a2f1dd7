// Stand-in for the chat SDK's message changelog handler of a message repository (not in the copy): told the
// changed messages that match the collection's params and the ids that left it.
package app.channel

import app.alert.BaseMessage
import errors.ChatException

interface MessageLoadListener {
    fun onMessagesUpdated(token: String?, updatedMessages: List<BaseMessage>, deletedMessageIds: List<Long>)
    fun onError(e: ChatException?)
}
