// Stand-in for the chat SDK's disconnect handler (not in the copy): told when a disconnect has finished.
package handlers

fun interface CompletionCallback {
    fun onComplete()
}
