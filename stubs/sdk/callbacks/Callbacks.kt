// Stand-ins for more of the chat SDK's callbacks (not in the copy; the rest are in src/main/java/callbacks):
// a settings change result, a sent-message result, a response callback a Java class can implement.
package callbacks

import app.alert.UserMessage
import errors.ChatException

/** Told how a settings change ended (null when it succeeded). */
fun interface SettingsCallback {
    fun onResult(e: ChatException?)
}

/** Told the message an update was about, and the error when it failed. */
fun interface SubscriptionCallback {
    fun onUpdate(message: UserMessage?, e: ChatException?)
}

/** A response callback a Java class can implement (the request queue's callback, on any answer). */
interface ResponseCallback : network.ResponseCallback<Any>


