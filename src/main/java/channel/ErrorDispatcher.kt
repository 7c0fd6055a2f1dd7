/*
 * Holds one chat error and delivers it to the non-null callback when invoked.
 */
package channel

import errors.ChatException

class ErrorDispatcher(private val error: ChatException) : Function1<ResultCallback?, Unit> {
    override fun invoke(callback: ResultCallback?) {
        callback!!.accept(error)
    }
}
