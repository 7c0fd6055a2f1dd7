/*
 * Predicate that is true when a channel's url appears in the given URL list.
 */
package app.chat

import channel.GroupChannel

class ChannelUrlFilter(
    private val channelUrls: List<String>,
) : (GroupChannel) -> Boolean {
    override fun invoke(
        channel: GroupChannel
    ) = channelUrls.contains(channel.url)

}
