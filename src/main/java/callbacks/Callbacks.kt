package callbacks

// The chat SDK's completion callback that its actions/ strategies deliver to (the others are in
// stubs/sdk/callbacks).

/** A request finished. */
fun interface CompletionCallback {
    fun onComplete()
}
