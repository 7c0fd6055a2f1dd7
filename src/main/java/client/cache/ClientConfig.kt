/*
 * Per-client settings with defaults: a cached thread pool, resend on, timeout 0x1E, UI-thread
 * callbacks, ten concurrent requests.
 */
package client.cache

import actions.ThreadMode
import threading.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ClientConfig {
	val executor: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory("o-toe"))
	var autoResend: Boolean = true
	var timeoutSeconds: Int = 0x1E
	var callbackThread: ThreadMode = ThreadMode.UI_THREAD
	var maxConcurrentRequests: Int = 10
}
