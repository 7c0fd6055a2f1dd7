// Stand-ins for the chat SDK's callbacks under the package some of the copy's lambdas import them from (not
// in the copy): an error-only result, a settings change result, a sent-message result.
package callbacks

import app.alert.UserMessage
import errors.ChatException

typealias ResultCallback = handlers.ResultCallback

/** Told how a settings change ended (null when it succeeded). */
fun interface SettingsCallback {
    fun onResult(e: ChatException?)
}

/** Told the message an update was about, and the error when it failed. */
fun interface SubscriptionCallback {
    fun onUpdate(message: UserMessage?, e: ChatException?)
}

/** The channel changelog handler under the name the changelog actions import it by. */
typealias ChannelListCallback = listeners.ChannelListCallback

/** A response callback a Java class can implement (the request queue's callback, on any answer). */
interface ResponseCallback : network.ResponseCallback<Any>

/** Told a count the server gave (an unread count), or the error. */
fun interface ErrorCallback {
    fun onError(count: Int, e: ChatException?)
}

/** Told the user the server answered with, or the error. */
fun interface UserResultCallback {
    fun onResult(user: app.alert.UserResult?, e: ChatException?)
}
