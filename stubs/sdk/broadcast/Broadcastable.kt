// Stand-in for the chat SDK's listener registry interface (not in the copy): listeners kept by key.
package broadcast

interface Broadcastable {
    fun register(isInternal: Boolean, key: String, listener: Any)

    fun get(key: String): Any?
}
