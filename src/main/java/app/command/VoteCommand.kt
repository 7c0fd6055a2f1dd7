package app.command

import protocol.ChannelCommand

/**
 * Holds nothing beyond what SocketCommand parses.
 */
class VoteCommand(id: String): SocketCommand(ChannelCommand.VOTE, id, false)
