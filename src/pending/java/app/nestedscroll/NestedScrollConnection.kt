/*
 * Lets a scroll participant act before and after each scroll and fling; every default returns
 * zero, so an implementation that overrides nothing consumes nothing.
 */
package app.nestedscroll

import geometry.Offset
import unit.Velocity

interface NestedScrollConnection {

    fun onPreScroll(
            source: NestedScrollSource,
            available: Offset
    ): Offset {
        return Offset.Zero
    }
    fun onPostScroll(
            source: NestedScrollSource,
            consumed: Offset,
            available: Offset
    ): Offset {
        return Offset.Zero
    }
    /**
     * The fling hooks suspend, so they can only be called from a coroutine.
     */
    suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }
    suspend fun onPostFling(
            consumed: Velocity,
            available: Velocity
    ): Velocity {
        return Velocity.Zero
    }
}
