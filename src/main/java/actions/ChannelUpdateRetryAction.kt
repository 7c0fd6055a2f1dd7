/*
 * Stores the same five update values and, each time it is invoked on a ChannelListCallback, hands
 * them to onResult in constructor order; the error slot may be null.
 */
package actions

import callbacks.ChannelListCallback
import channel.GroupChannel
import errors.ChatException

/**
 * Delivers a group-channel list update to the registered [ChannelListCallback].
 */
internal class ChannelUpdateRetryAction(
    private val channels: List<GroupChannel>,
    private val userIds: List<String>,
    private val isHiddenUpdate: Boolean,
    private val name: String,
    private val params: ChatException?,
) : (ChannelListCallback) -> Unit {

    override fun invoke(callback: ChannelListCallback) {
        callback.onResult(channels, userIds, isHiddenUpdate, name, params)
    }
}
