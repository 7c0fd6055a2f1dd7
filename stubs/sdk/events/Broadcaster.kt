// Stand-in for the chat SDK's listener-holder contract (not in the copy), which the socket client fulfils.
package events

interface Broadcaster<T> {
    fun addListener(listener: T)
    fun removeListener(listener: T)
    fun broadcast(block: (T) -> Unit)
}
