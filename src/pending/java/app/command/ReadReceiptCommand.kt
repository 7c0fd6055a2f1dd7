/*
 * Turns a `read` socket message into an optional `ReadStatus`, built from its `user`, `ts`,
 * `channel_url` and `channel_type` fields.
 */
package app.command

import app.room.member.User2
import channel.ConversationType
import channel.ReadStatus
import client.cache.ClientContext

/**
 * `SocketCommand` implementation when receive a `read` web socket message.
 */
internal class ReadReceiptCommand(context: ClientContext, cmd: String) : SocketCommand(ChannelCommand.READ, commandJson = cmd, isAck = false) {
    /**
     * Null when the message has no usable reader or timestamp.
     */
    val receipt: ReadStatus?

    init {
        val userJson = json.getJsonObjectOrNull("user")
        val reader = userJson?.let { User2(context, it) }
        // `ts` is read only when a reader was built.
        val ts = reader?.let { json.getLongOrNull("ts") }

        receipt = when {
            // Both reader and `ts` are required, while a missing `channel_type` falls back to the
            // group type.
            reader == null || ts == null -> null
            else -> ReadStatus(
                reader,
                ts,
                json.getStringOrNull("channel_url") ?: "",
                (json.getStringOrNull("channel_type") ?: ConversationType.GROUP.value)
            )
        }
    }
}
