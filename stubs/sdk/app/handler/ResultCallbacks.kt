// Stand-ins for the chat SDK's result handlers under the names the copy's channel lambdas import them by
// (not in the copy): an operation's outcome, a group channel's outcome, a sent message's outcome.
package app.handler

import app.alert.AlertInfo
import channel.GroupChannel
import errors.ChatException

typealias ResultCallback = handlers.CompletionHandler

/** Told the group channel an operation returned, or the error. */
fun interface GroupErrorCallback {
    fun onError(channel: GroupChannel?, e: ChatException?)
}

/** Told the message an operation was about, and the error when it failed. */
fun interface AlertHandler {
    fun showAlert(message: AlertInfo?, e: ChatException?)
}
