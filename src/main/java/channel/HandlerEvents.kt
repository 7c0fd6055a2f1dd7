package channel

/** The name BroadcastLambda gives the channel-changed event (one event, two names). */
internal fun ChannelHandler.handle(channel: GroupChannel) = onChannelChanged(channel)
