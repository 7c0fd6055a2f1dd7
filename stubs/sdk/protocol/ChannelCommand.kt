// Stand-in for the chat SDK's command-type enum (not in the copy): the four-letter code that starts every
// WebSocket message. Whether the server acks a command with the same req_id follows SocketCommand.needsAck.
package protocol

enum class ChannelCommand(private val ackRequired: Boolean) {
    MESG(true), FILE(true), ADMM(true), BRDM(true), MEDI(true), AEDI(true), FEDI(true), MRCT(true),
    READ(true), DLVR(true), SYEV(true), DELM(true), MTHD(true), PEDI(true), VOTE(true),
    LOGI(false), MCNT(false), USEV(false), EROR(false), ENTR(false), EXIT(false), MACK(false),
    TPST(false), TPEN(false), PING(false), PONG(false), EXPR(false), UNRD(false);

    fun isAckRequired(): Boolean = ackRequired

    companion object {
        /** The code at the start of a socket message, or null when it names no command. */
        fun from(code: String): ChannelCommand? = entries.firstOrNull { it.name == code }
    }
}
