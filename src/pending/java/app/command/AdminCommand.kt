/*
 * Admin message entry built from a payload with the ADMM command type.
 */
package app.command

import protocol.ChannelCommand

class AdminCommand(payload: String): BaseEntry(ChannelCommand.ADMM, payload)
