/*
 * Holds one channel list update and, when invoked as a function on a ChannelListCallback, passes
 * its five stored values unchanged to onResult, so the same update can be applied to each
 * callback.
 */
package actions

import callbacks.ChannelListCallback
import channel.GroupChannel
import errors.ChatException

/**
 * Strategy that delivers a group-channel list update to the
 * registered [ChannelListCallback].
 */
internal class ChannelUpdateAction(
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
