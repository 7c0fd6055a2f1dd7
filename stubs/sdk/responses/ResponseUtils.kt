// Stand-in for the chat SDK's request-id counter and callback helpers (not in the copy): the app's
// handlers are called on the thread the SDK is set to call back on (the main thread by default).
package responses

import actions.ThreadMode
import android.os.Handler
import android.os.Looper
import com.sendbird.android.SendbirdChat
import java.util.concurrent.atomic.AtomicLong

object ResponseUtils {
    /** The req_id of each outbound command that needs an ack: a number unique for the process. */
    @JvmField
    val requestIdCounter = AtomicLong(System.currentTimeMillis())

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs block with the handler, when there is one, on the callback thread. */
    fun <T> deliver(handler: T?, block: (T) -> Unit) {
        if (handler == null) return
        val config = SendbirdChat.getInstance(false)?.context?.cacheConfig
        when (config?.callbackThread ?: ThreadMode.UI_THREAD) {
            ThreadMode.UI_THREAD -> if (Looper.myLooper() == Looper.getMainLooper()) block(handler) else mainHandler.post { block(handler) }
            else -> block(handler)
        }
    }

    /** The copy's other names for deliver: a callback handed its result, a collection handed a follow-up. */
    @JvmStatic
    fun <T> dispatch(handler: T?, block: (T) -> Unit) = deliver(handler, block)

    @JvmStatic
    fun <T> callWith(handler: T?, block: (T) -> Unit) = deliver(handler, block)

    @JvmStatic
    fun <T> respond(handler: T?, block: (T) -> Unit) = deliver(handler, block)

    @JvmStatic
    fun <T> post(handler: T?, block: (T) -> Unit) = deliver(handler, block)

    /** deliver for a block typed on the handler's own interface, where the caller names no handler type. */
    @Suppress("UNCHECKED_CAST", "UNUSED_TYPE_PARAMETER")
    @JvmStatic
    fun <T> notifyResult(handler: Any?, block: (Nothing) -> Unit) = deliver(handler) { (block as (Any) -> Unit)(it) }
}
