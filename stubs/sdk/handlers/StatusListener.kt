// Stand-in for the chat SDK's push request handler (not in the copy): told how a push token request ended.
package handlers

import errors.ChatException
import push.PushStatus

fun interface StatusListener {
    fun onComplete(status: PushStatus, e: ChatException?)
}
