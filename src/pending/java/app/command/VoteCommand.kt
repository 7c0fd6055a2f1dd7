package app.command

import cm.ChannelCommand

/**
 * Holds nothing beyond what SocketCommand parses.
 */
class VoteCommand(id: String?): SocketCommand(ChannelCommand.VOTE, id, false)
