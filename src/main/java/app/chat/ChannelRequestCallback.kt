package app.chat

import app.handler.MessageCallback
import app.params.GroupChannelUpdateParams
import channel.GroupChannel
import errors.ChatException

/**
 * Sends the channel update once the preceding step (the pin time written to the channel's
 * metadata) completes; the update's result goes to the pin analytics.
 */
class ChannelRequestCallback(
        val channel: GroupChannel,
        val params: GroupChannelUpdateParams,
        val characterId: Int,
        val isPinned: Boolean,
        val userId: Int
) : MessageCallback {
    override fun onResult(metaData: Map<String, String?>?, e: ChatException?) {
        // On failure the stack trace is printed and no update request is sent.
        if (e != null) {
            e.printStackTrace()
        } else {
            channel.updateChannel(params, PinAnalyticsCallback(characterId, isPinned, userId))
        }
    }
}
