// Stand-in for the chat SDK's connection events (not in the copy). ConnectionStateManager.changeState2 sends
// one to every EventCallback on each state change: LogoutEvent on Connecting, ConnectedEvent and
// ReconnectedEvent on Authenticated, LoginEvent on Disconnected, TokenRefreshEvent on Reconnecting and
// DisconnectedEvent on Logout (the names are the ones the copy gives them).
package connectionevents

import app.command.LoginResult
import app.connection.DisconnectReason
import errors.ChatException
import protocol.Command

sealed class ConnectionEvent : Command

class LogoutEvent(val userId: String?, val authToken: String?) : ConnectionEvent()

class ConnectedEvent(val login: LoginResult.LoginSuccess) : ConnectionEvent()

class ReconnectedEvent(val login: LoginResult.LoginSuccess) : ConnectionEvent()

class LoginEvent(val cause: ChatException?) : ConnectionEvent()

class TokenRefreshEvent(val lazyCallNotAllowed: Boolean) : ConnectionEvent()

class DisconnectedEvent(val reason: DisconnectReason) : ConnectionEvent()
