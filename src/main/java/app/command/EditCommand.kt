/*
 * Edit command: type 1 selects FEDI, and any other type selects AEDI.
 */
package app.command

import protocol.ChannelCommand

class EditCommand(payload: String, type: Int): MentionAwareMessage(if (type == 1) ChannelCommand.FEDI else ChannelCommand.AEDI, payload)
