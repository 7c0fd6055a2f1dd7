/*
 * Callback that ChannelDataSource invokes with each group channel whose message chunk it resets.
 */
package app.channel.cache

import channel.GroupChannel

internal interface ChannelListener {
    fun onChannelChanged(channel: GroupChannel)
}
