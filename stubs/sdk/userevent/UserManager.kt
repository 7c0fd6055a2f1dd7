// Stand-in for the chat SDK's current-user manager (not in the copy): applies a successful login to the
// client context (user, app info, connection config) and keeps it for the local cache when caching is on.
package userevent

import app.command.LoginResult
import app.listeners2.CountDownAction
import app.listeners2.EventCallback
import app.listeners2.ListenerExecutors
import client.cache.ClientContext
import protocol.Command
import responses.HashUtils

class UserManager(val clientContext: ClientContext, val eventDispatcher: ListenerExecutors) : EventCallback {

    fun applyLogin(login: LoginResult.LoginSuccess) {
        clientContext.currentUser = login.session
        clientContext.appInfo = login.settingsStore
        clientContext.retryPolicy = login.tokenStore
        if (clientContext.isUseLocalCaching) {
            HashUtils.putString("KEY_CURRENT_USER", login.session.toJson().toString())
            HashUtils.putString("KEY_CURRENT_APP_INFO", login.settingsStore.toJson().toString())
            HashUtils.putString("KEY_CONNECTION_CONFIG", login.tokenStore.toJson().toString())
        }
    }

    override fun onEvent2(command: Command, onCompleted: CountDownAction) {
        onCompleted()
    }
}
