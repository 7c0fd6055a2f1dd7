// Stand-in for the chat SDK's keyed handler registry (not in the copy): handlers that the app or the SDK
// itself register under an identifier; broadcast runs a block on each (internal ones first).
package broadcast

import java.util.concurrent.ConcurrentHashMap

class Broadcaster<T>(private val copyOnWrite: Boolean) {
    private val internal = ConcurrentHashMap<String, T>()
    private val external = ConcurrentHashMap<String, T>()

    fun subscribe(isInternal: Boolean, key: String, listener: T) {
        unsubscribe(key)
        (if (isInternal) internal else external)[key] = listener
    }

    fun subscribe(key: String, listener: T) = subscribe(false, key, listener)

    /** The name the SDK's listener registries give subscribe. */
    fun register(isInternal: Boolean, key: String, listener: T) = subscribe(isInternal, key, listener)

    fun unsubscribe(key: String): T? = internal.remove(key) ?: external.remove(key)

    fun unsubscribe(listener: T): T? {
        val key = (internal.entries + external.entries).firstOrNull { it.value === listener }?.key ?: return null
        return unsubscribe(key)
    }

    operator fun get(key: String): T? = internal[key] ?: external[key]

    fun clear(includeInternal: Boolean) {
        external.clear()
        if (includeInternal) internal.clear()
    }

    fun broadcast(block: (T) -> Unit) {
        val all = internal.values.toList() + external.values.toList()
        for (listener in all) {
            block(listener)
        }
    }
}
