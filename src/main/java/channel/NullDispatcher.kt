/*
 * Invokes the non-null callback with null, which signals that there is no error.
 */
package channel

object NullDispatcher : Function1<ResultCallback?, Unit> {
    override fun invoke(callback: ResultCallback?) {
        callback!!.accept(null)
    }
}
