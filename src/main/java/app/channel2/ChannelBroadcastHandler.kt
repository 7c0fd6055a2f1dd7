/*
 * Base group channel handler that adds a hook for a message broadcast arriving on a channel.
 */
package app.channel2

import app.alert.BaseMessage
import channel.BaseChannel
import app.handler.GroupChannelHandler

abstract class ChannelBroadcastHandler : GroupChannelHandler() {
    abstract fun handleBroadcast(channel: BaseChannel, messageBroadcast: BaseMessage)
}
