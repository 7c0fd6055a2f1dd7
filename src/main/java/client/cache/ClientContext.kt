/*
 * Shared per-client state passed to every component: app id, local caching flag, Android context,
 * session token and user, retry policy, request queue, channel manager, server hosts and user
 * agent.
 */
package client.cache

import android.content.Context
import android.os.Build
import actions.FeatureFlags
import broadcast.Broadcaster
import app.connection.AuthStorage
import listeners.ConnectionStateListener
import app.manager.ChannelManager
import app.room.member.User2
import app.request.RequestQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class ClientContext(
	val appId: String,
	localCaching: Boolean,
	val context: Context,
	cacheStore: Broadcaster<ConnectionStateListener>,
	var isForeground: Boolean
) {
	val cacheStore: Broadcaster<ConnectionStateListener> = cacheStore
	/**
	 * Set once from the constructor and read through isUseLocalCaching; nothing here changes it.
	 */
	private val localCachingEnabled = AtomicBoolean(localCaching)
	val sdkVersion: String = "4.1.2"
	val osVersion: String = Build.VERSION.SDK_INT.toString()
	val userAgentParts: ConcurrentHashMap<UserAgentPart, String> = ConcurrentHashMap()
	var retryPolicy: AuthStorage = AuthStorage()
	var appInfo: FeatureFlags? = null
	val linkedDataCache: poll.PollCache = poll.PollCache()
	var sessionToken: String = ""
	var currentUser: User2? = null
	var appVersion: String? = null
	var lastActivityTime: Long = Long.MAX_VALUE
	val loadingFlag: AtomicBoolean = AtomicBoolean(false)
	var reconnectEnabled: Boolean = true
	var resumed: Boolean = true
	/** The name the channel repository reads resumed by. */
	val isResumed: Boolean get() = resumed
	/**
	 * ChatClient's init assigns this; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var requestQueue: RequestQueue

	/** The request queue, under the name the pin action sends through. */
	fun requestSender(): RequestQueue = requestQueue
	var channelManager: ChannelManager? = null
	val cacheConfig: ClientConfig = ClientConfig()

	/**
	 * Hosts of the chat server. The system property "chat.host" (for example http://127.0.0.1:8081)
	 * points both at another server, as tests and the start command do.
	 */
	val apiHost: String get() = System.getProperty("chat.host") ?: "https://api-$appId.sendbird.com"
	val wsHost: String get() = System.getProperty("chat.host")?.replaceFirst("http", "ws") ?: "wss://ws-$appId.sendbird.com"

	/**
	 * Gives "Android/c4.1.2" plus "/" and each extra part's short code and value, such as "/ux"
	 * for UIKit with value x. Parts come out in map iteration order, which is not fixed.
	 */
	fun getUserAgent(): String {
		val ua = StringBuilder("Android")
		ua.append("/")
		ua.append(UserAgentPart.Core.getValue(sdkVersion))
		for (entry in userAgentParts.entries) {
			ua.append("/")
			ua.append(entry.key.getValue(entry.value))
		}
		return ua.toString()
	}

	val isUseLocalCaching: Boolean
		get() = localCachingEnabled.get()

	val user: User2?
		get() = currentUser
}
