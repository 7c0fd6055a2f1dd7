/*
 * Calls onComplete on the optional completion callback; a null callback does nothing.
 */
package app.connection2

import handlers.CompletionCallback

class ClosedCallback(private val callback: CompletionCallback?) : () -> kotlin.Unit {
    override fun invoke() {
        callback?.onComplete()
    }
}
