/*
 * Wraps a SYEV channel command, parsing its json into a ChannelEvent using the client context.
 */
package app.command

import app.channel2.ChannelEvent
import app.channel2.ChannelEventType
import client.cache.ClientContext
import protocol.ChannelCommand

class SystemEventMessage(context: ClientContext, message: String) : SocketCommand(ChannelCommand.SYEV, message, enableLog = false) {
    val channel = ChannelEvent(context, json)

    /**
     * Returns false only for channel-deleted events; every other event type needs an ack.
     */
    override fun needsAck(): Boolean {
        return channel.type != ChannelEventType.CHANNEL_DELETED
    }

}
