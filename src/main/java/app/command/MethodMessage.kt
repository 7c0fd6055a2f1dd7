/*
 * Wraps an MTHD channel command, building a ThreadInfoUpdateEvent from its parsed json at
 * construction.
 */
package app.command

import app.alert.ThreadInfoUpdateEvent
import client.cache.ClientContext
import protocol.ChannelCommand

class MethodMessage(context: ClientContext, message: String) : SocketCommand(ChannelCommand.MTHD, message, false) {

    val handler = ThreadInfoUpdateEvent(json)
}
