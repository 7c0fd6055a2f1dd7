/*
 * Forwards post-scroll and fling calls to the attached connection and returns zero when none is
 * set. Also exposes a coroutine scope that is available only once nestedScroll has stored one.
 */
package app.nestedscroll

import coroutines.CoroutineScope
import geometry.Offset
import unit.Velocity

class NestedScrollDispatcher {
    /**
     * The default lambda reads scope on each call, so a scope set later is seen; replacing
     * scopeProvider bypasses scope entirely.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }
    var scope: CoroutineScope? = null

    /**
     * `nestedScroll` modifier中的协程作用域
     */
    val coroutineScope: CoroutineScope get() = requireScope()
    var connection: NestedScrollConnection? = null

    fun dispatchPostScroll(
            source: NestedScrollSource,
            consumed: Offset,
            available: Offset
    ) = connection?.onPostScroll(source, consumed, available) ?: Offset.Zero

    suspend fun dispatchPreFling(available: Velocity) =
            connection?.onPreFling(available) ?: Velocity.Zero

    suspend fun dispatchPostFling(
            consumed: Velocity,
            available: Velocity
    ) = connection?.onPostFling(consumed, available) ?: Velocity.Zero

    private fun requireScope(): CoroutineScope {
        // error throws IllegalStateException when the provider returns null, for example when
        // coroutineScope is read before nestedScroll has set scope.
        return scopeProvider() ?: error(
                "in order to access nested coroutine scope you need to attach dispatcher" +
                        " to the `Modifier.nestedScroll` first."
        )
    }
}
