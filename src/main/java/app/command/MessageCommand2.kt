/*
 * The constructors pick the command type: type 2 gives MESG, any other type gives FILE, and a
 * payload alone gives BRDM.
 */
package app.command

import protocol.ChannelCommand

class MessageCommand2: SocketCommand {
    constructor(type: Int, payload: String) : this(payload, if (type == 2) 2 else 1, false)
    constructor(payload: String, type: Int, queued: Boolean) : super(if (type == 2) ChannelCommand.MESG else ChannelCommand.FILE, payload, queued)
    constructor(payload: String): super(ChannelCommand.BRDM, payload)
}
