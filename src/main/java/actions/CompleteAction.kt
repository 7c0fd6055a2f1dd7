package actions

import callbacks.CompletionCallback

/**
 * Strategy that invokes onComplete on the callback.
 */
internal object CompleteAction : (CompletionCallback) -> Unit {

    override fun invoke(callback: CompletionCallback) {
        // Stateless singleton, so one instance serves every completion callback.
        callback.onComplete()
    }
}
