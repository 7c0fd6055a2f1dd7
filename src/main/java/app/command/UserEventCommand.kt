/*
 * Turns an incoming USEV command's JSON, together with the client context, into a UserEvent.
 */
package app.command

import protocol.ChannelCommand
import client.cache.ClientContext
import userevent.UserEvent

class UserEventCommand(context: ClientContext, id: String)
    : SocketCommand(ChannelCommand.USEV, id, false) {
    val userEvent: UserEvent = UserEvent(context, json)
}
