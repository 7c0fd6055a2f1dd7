// The chat SDK's message collection handlers under the names the copy's MessageCollection imports, and its
// message changelog callback (not in the copy): the next token, the changed messages and the deleted ids.
package app.handler

import app.alert.BaseMessage
import errors.ChatException

typealias MessageCollectionHandler = com.sendbird.android.handler.MessageCollectionHandler
typealias LoadCallback = handler.LoadHandler

interface ChangeLogCallback {
    fun onResult(token: String?, updatedMessages: List<BaseMessage>, deletedMessageIds: ArrayList<Long>)
    fun onError(e: ChatException?)
}
