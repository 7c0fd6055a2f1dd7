package websocket

import app.command.Command
import errors.ChatException
import events.Broadcaster

/**
 * Connection contract whose events reach listeners registered through Broadcaster.
 */
interface ConnectionApi : Broadcaster<ConnectionListener> {


    /**
     * CONNECTED is set when the socket reports open.
     */
    enum class ConnectionState {

        IDLE,

        CLOSED,

        CONNECTING,

        CONNECTED
    }

    /**
     * Opens the socket for userId, with the access token or, once a user is logged in, the session key;
     * wsHost replaces the default host when given.
     */
    @Throws(ChatException::class)
    fun connect(
        userId: String?,
        accessToken: String?,
        wsHost: String?,
    )

    /** Starts pinging, once the login succeeded. */
    fun startPinger()

    /** Closes the socket on purpose: its close does not count as a failure. */
    fun disconnect()


    @Throws(ChatException::class)
    fun send(command: Command)
}
