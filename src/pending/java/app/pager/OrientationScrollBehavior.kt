/*
 * Implements `a_2` with two overrides that branch on whether `orientation` is `l0_2.Vertical`.
 */
package app.pager

import app.nestedscroll.a_2
import k6.l0_2
import r7.c_2
import y8.n_2

internal class OrientationScrollBehavior(private val orientation: l0_2) : a_2 {
    override fun d(source: Int, consumed: Long, available: Long): Long {
        return when (source) {
            // Only source 2 keeps part of the available offset, chosen by the orientation.
            2 -> if (orientation == l0_2.Vertical) c_2.a(available, 2) else c_2.a(available, 1)

            else -> c_2.b_4
        }
    }

    override suspend fun h(consumed: Long, available: Long): n_2 {
        // The branches differ only in the last argument to `n_2.a`: 2 when vertical, otherwise 1,
        // matching the choice in `d`.
        return if (orientation == l0_2.Vertical) n_2(n_2.a(available, 0.0F, 0.0F, 2)) else n_2(n_2.a(available, 0.0F, 0.0F, 1))
    }
}
