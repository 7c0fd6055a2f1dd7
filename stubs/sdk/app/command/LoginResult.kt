// Stand-in for the chat SDK's LOGI command (not in the copy): the server's answer to a socket login.
// Success carries the user, the session key ("key"), the connection config and the app info; a failure
// carries {"error": true, "code", "message"}.
package app.command

import actions.FeatureFlags
import app.connection.AuthStorage
import app.room.member.User2
import client.cache.ClientContext
import errors.ChatException
import protocol.ChannelCommand

sealed class LoginResult(payload: String) : SocketCommand(ChannelCommand.LOGI, payload) {

    class LoginSuccess(context: ClientContext, payload: String) : LoginResult(payload) {
        val session: User2 = User2(context, json)
        val token: String = json.get("key")?.asString ?: ""
        val tokenStore: AuthStorage = AuthStorage(json)
        val settingsStore: FeatureFlags = FeatureFlags(json.get("app_info"))
    }

    class LoginFailure(payload: String) : LoginResult(payload) {
        val error: ChatException = ChatException(
            json.get("message")?.asString ?: "Login failed.",
            json.get("code")?.asInt ?: 0
        )
    }

    companion object {
        fun parse(context: ClientContext, payload: String): LoginResult {
            val failure = LoginFailure(payload)
            return if (failure.json.get("error")?.asBoolean == true) failure else LoginSuccess(context, payload)
        }
    }
}
