/*
 * Wraps an MEDI channel command and exposes its mention metadata.
 */
package app.command

import protocol.ChannelCommand

class MediaMessage(message: String) : MentionAwareMessage(ChannelCommand.MEDI, message)
