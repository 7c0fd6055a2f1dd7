/*
 * A float consumer that does nothing with its argument, for callers that need no callback.
 */
package app.gesture.snap

internal object NoopFloatConsumer : (Float) -> Unit {
    override fun invoke(float: Float) {}
}
