package websocket

import app.command.Command
import errors.ChatException
import events.Broadcaster

/**
 * Connection contract whose events reach listeners registered through Broadcaster.
 */
internal interface ConnectionApi : Broadcaster<ConnectionListener> {


    /**
     * CONNECTED is set when the socket reports open.
     */
    enum class ConnectionState {

        IDLE,

        CLOSED,

        CONNECTING,

        CONNECTED
    }

    @Throws(ChatException::class)
    fun connect(
        appId: String,
        userId: String,
        accessToken: String?,
    )

    fun disconnect()

    fun reconnect()

    @Throws(ChatException::class)
    fun send(command: Command)
}
