/*
 * Each is a fun interface, so a Kotlin lambda converts to it directly.
 */
package callbacks

import app.alert.UserResult
import channel.GroupChannel
import errors.ChatException

// The chat SDK's handler callbacks that its actions/ strategies deliver to (more in stubs/sdk/callbacks).

/** A group channel list changed: the channels, the user ids concerned, whether it was a hide, and by whom. */
fun interface ChannelListCallback {
    /**
     * Every value arrives in one call; e is nullable, so a result can carry both data and an
     * error, or neither.
     */
    fun onResult(
        channels: List<GroupChannel>,
        userIds: List<String>,
        isHiddenUpdate: Boolean,
        name: String,
        e: ChatException?,
    )
}

/** A request ended with an error code and, when there is one, the error. */
fun interface ErrorCallback {
    /**
     * A failure here may come with only a code; e can be null.
     */
    fun onError(code: Int, e: ChatException?)
}

/** A request finished. */
fun interface CompletionCallback {
    fun onComplete()
}

/** A request failed with [e]. */
fun interface ResultCallback {
    /**
     * Unlike ErrorCallback, the failure always carries a non-null exception.
     */
    fun onError(e: ChatException)
}

/** A user request ended: the user, or the error. */
fun interface UserResultCallback {
    fun onResult(user: UserResult?, e: ChatException?)
}
