// Stand-in for the chat SDK's message collection start handler (not in the copy; the public
// com.sendbird.android.handler.MessageCollectionInitHandler): hears the cached messages first, then the
// server's. As the copy's start task hands the server's page on (a SentHandler), a failed page reaches it
// as null.
package pl

import app.alert.BaseMessage
import errors.ChatException
import handler.SentHandler

interface PendingCallback : SentHandler {
    fun onCacheResult(cachedList: List<BaseMessage>?, e: ChatException?)
    fun onApiResult(apiResultList: List<BaseMessage>?, e: ChatException?)

    override fun onSent(messages: List<BaseMessage>?) = onApiResult(messages, null)
}
