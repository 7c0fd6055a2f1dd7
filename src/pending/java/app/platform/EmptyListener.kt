package app.platform

/**
 * Shared stateless listener for callers that need no action on the callback.
 */
object EmptyListener : pl.i_2 {
    override fun a() = Unit
}
