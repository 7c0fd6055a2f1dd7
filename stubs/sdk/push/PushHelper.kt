// Stand-in for the chat SDK's push helper (not in the copy): keeps the push handler and the device token,
// and registers the token for the connected user (PushRegisterRequest); a token that comes while no user is
// connected waits, and the connect or reconnect registers it. Signing out unregisters it (PushUnregisterRequest).
package push

import app.logging.Logger
import com.sendbird.android.SendbirdChat
import java.util.concurrent.atomic.AtomicReference

object PushHelper {
    enum class TokenStatus { None, NeedToRegisterPushToken, Registered }

    @JvmField
    val tokenStatus = AtomicReference(TokenStatus.None)

    var handler: PushHandler? = null
        private set

    @Volatile
    var token: String? = null
        private set

    /** The token waiting to be registered; cleared once the server has it. */
    var pending: String?
        get() = if (tokenStatus.get() == TokenStatus.NeedToRegisterPushToken) token else null
        set(value) {
            if (value == null) tokenStatus.compareAndSet(TokenStatus.NeedToRegisterPushToken, TokenStatus.Registered) else onNewToken(value)
        }

    fun register(handler: PushHandler) {
        this.handler = handler
        handler.fetchToken { onNewToken(it) }
    }

    fun onNewToken(token: String) {
        this.token = token
        tokenStatus.set(TokenStatus.NeedToRegisterPushToken)
        registerPushToken()
    }

    /** Registers the waiting token when a user is connected; otherwise it keeps waiting. */
    fun registerPushToken() {
        val pending = token ?: return
        val client = SendbirdChat.getInstance(false) ?: return
        val user = client.context.currentUser ?: return
        if (!client.context.loadingFlag.get()) return
        val unique = handler?.isUniquePushToken ?: false
        val always = handler?.alwaysReceiveMessage() ?: false
        client.requestQueue.enqueue(
            PushRegisterRequest(PushType.GCM, pending, unique, always, false, user), null
        ) { result -> reportResult(pending, null, (result as? responses.ApiResult.ApiError)?.error) }
    }

    /**
     * Removes the device's token from the connected user (PushUnregisterRequest), then runs [then]; with
     * no token or no connected user it runs [then] at once.
     */
    fun unregisterPushToken(then: () -> Unit) {
        val registered = token
        val client = SendbirdChat.getInstance(false)
        val user = client?.context?.currentUser
        if (registered == null || user == null) return then()
        client.requestQueue.enqueue(PushUnregisterRequest(PushType.GCM, registered, user), null) { result ->
            (result as? responses.ApiResult.ApiError)?.let { Logger.warn("Push token unregistration failed: ${it.error}") }
            tokenStatus.set(TokenStatus.NeedToRegisterPushToken)
            then()
        }
    }

    fun reportResult(token: String?, listener: PushTokenListener?, e: Exception?) {
        if (e == null) {
            tokenStatus.set(TokenStatus.Registered)
        } else {
            Logger.warn("Push token registration failed: $e")
            tokenStatus.set(TokenStatus.NeedToRegisterPushToken)
        }
        listener?.onRegistered(token, e)
    }
}

fun interface PushTokenListener {
    fun onRegistered(token: String?, e: Exception?)
}
