/*
 * Defines the calls that connection state objects use to drive the connection: opening and closing
 * the socket, switching state, running the state timer, applying a login and notifying listeners.
 * Three default methods are thin aliases: runCallback, changeState and stopStateTimer forward to
 * execute, changeState2 and stopStateTimer2.
 */
package app.connection

import app.command.LoginResult
import app.connection2.ConnectionState
import errors.ChatException
import userevent.UserManager

interface ConnectionControl {
    fun connect()
    fun disconnect()
    fun execute(block: () -> Unit)
    fun notifyDisconnected()
    fun changeState2(newState: ConnectionState): Boolean
    fun startStateTimer2(delay: Long)
    fun applyLogin(loginResponse: LoginResult.LoginSuccess)
    fun broadcastReconnect()
    fun isConnected(): Boolean

    /**
     * Lets a connect failure reach the calling state as a ChatException.
     */
    @Throws(ChatException::class)
    fun tryConnect()
    fun getUserManager(): UserManager
    fun stopStateTimer2()
    fun getStatTracker(): DisconnectionTracker
    fun getReconnectDelayMillis(): Long
    fun tryDisconnect()

    /** The names the connection states give execute, changeState2 and stopStateTimer2. */
    fun runCallback(block: () -> Unit) = execute(block)

    fun changeState(newState: ConnectionState): Boolean = changeState2(newState)

    fun stopStateTimer() = stopStateTimer2()
}
