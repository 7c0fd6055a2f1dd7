package app.platform

import handlers.CompletionCallback

/**
 * Shared stateless listener for callers that need no action on the callback.
 */
object EmptyListener : CompletionCallback {
    override fun onComplete() = Unit
}
