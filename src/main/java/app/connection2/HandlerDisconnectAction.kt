/*
 * Wraps an optional disconnect callback as a function that calls onComplete when one is present.
 */
package app.connection2

import app.pending.CompletionCallback

class HandlerDisconnectAction(
    val handler: CompletionCallback?
) : () -> Unit {
    override fun invoke() {
        handler?.onComplete()
    }
}
