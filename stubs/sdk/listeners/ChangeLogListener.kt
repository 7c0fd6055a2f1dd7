// Stand-in for the chat SDK's message changelog handler (not in the copy): told each page of a channel's
// message changelogs, or the error that ended the fetch.
package listeners

import app.alert.BaseMessage
import errors.ChatException

interface ChangeLogListener {
    fun onResult(token: String?, updatedMessages: List<BaseMessage>, deletedMessageIds: List<Long>)
    fun onFailure(e: ChatException)
}
