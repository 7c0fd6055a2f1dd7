package channel

import errors.ChatException

/**
 * Dispatches an error to the callback
 */
class ErrorNotifier(private val error: ChatException) : Function1<ResultCallback?, Unit> {
    /**
     * A null callback throws NullPointerException instead of being skipped.
     */
    override fun invoke(callback: ResultCallback?) {
        callback!!.accept(error)
    }
}
