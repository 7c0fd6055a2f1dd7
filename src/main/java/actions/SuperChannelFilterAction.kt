package actions

import app.logging.Logger
import callbacks.ErrorCallback
import channel.ChannelNotificationDefaults
import channel.ChannelNotificationFilter
import errors.SessionException

/**
 * Rejects any channel type filter that isn't in
 * [channel.ChannelNotificationDefaults.allowedLevels] with a logged
 * warning and a [SessionException].
 */
internal class SuperChannelFilterAction(
    private val channelType: ChannelNotificationFilter,
) : (ErrorCallback) -> Unit {

    override fun invoke(callback: ErrorCallback) {
        // The message names both the rejected filter and allowedLevels, so the logged warning
        // shows both.
        val error = SessionException(
            "SuperChannelFilter ($channelType) is not supported. Only supports ${ChannelNotificationDefaults.allowedLevels}",
            1,
        )
        Logger.warn(error.message)
        // Code 0 accompanies the exception, which carries the detail.
        callback.onError(0, error)
    }
}
