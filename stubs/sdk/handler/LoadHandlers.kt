// Stand-ins for the chat SDK's message load callbacks (not in the copy): a page of messages or the error
// (LoadHandler, read by the copy also as SendCallback and LoadCallback), and the messages a start task
// hands on (SentHandler).
package handler

import app.alert.BaseMessage
import errors.ChatException

fun interface LoadHandler {
    fun onResult(messages: List<BaseMessage>?, e: ChatException?)
}

typealias SendCallback = LoadHandler

fun interface SentHandler {
    fun onSent(messages: List<BaseMessage>?)
}
