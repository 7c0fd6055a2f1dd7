/*
 * Keeps one animated ripple per interaction in a map and draws all of them on each draw pass.
 * addRipple marks every existing ripple as finished before storing a new one. A coroutine removes
 * the new entry when the suspending call on it returns or is cancelled. On its first draw, each
 * ripple lazily fills in any missing start or target radius and origin. It then interpolates
 * between them using per-ripple fractions, and bounded ripples are clipped to the draw area.
 */
package material.ripple

import compose.internal.c3_2
import compose.internal.m1_2
import compose.internal.m2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l7.w_2
import material.ripple.h_2
import material.ripple.i_2
import material.ripple.l_2
import material.ripple.p_2

class CommonRippleIndicationInstance(
    private val bounded: Boolean,
    private val radius: Float,
    color: m1_2<s7.u_2>,
    alpha: m1_2<h_2>
) : p_2(alpha, bounded), m2_2 {

    private val color: c3_2<s7.u_2> = color

    private val alpha: c3_2<h_2> = alpha

    /**
     * Keyed by interaction. addRipple and g write to it, the draw pass reads it, and each ripple's
     * own coroutine prunes it.
     */
    private val ripples: w_2<m6.o_2, i_2> = w_2()

    override fun c(scope: u7.c_2) {
        val baseColor = color.value.a
        scope.F0()
        f(scope, radius, baseColor)
        // The pressed alpha is read for each ripple but is shared by all of them, so a zero value
        // skips every ripple without removing any.
        for ((_, value) in ripples) {
            val pressedAlpha: Float = alpha.value.d
            if (pressedAlpha != 0f) {
                val rippleColor = s7.u_2.b(baseColor, pressedAlpha)

                // Start radius: 30% of the larger side of the draw area
                if (value.d == null) {
                    val size = scope.c()
                    // For a 200 by 80 area the start radius is 200 × 0.3 = 60.
                    value.d = Math.max(r7.f_2.d(size), r7.f_2.b(size)) * 0.3f
                }

                // Target radius: derived from the bounds, or the given radius in pixels
                if (value.e == null) {
                    value.e = if (value.b.isNaN()) l_2.a(scope, value.c, scope.c()) else scope.h0(value.b)
                }
                // A missing start origin is taken from the scope once, then reused on later
                // frames. Unbounded ripples are created without one.
                if (value.a == null) {
                    value.a = r7.c_2(scope.x0())
                }

                // Target origin: center of the draw area
                if (value.f == null) {
                    value.f = r7.c_2(ad.a_2.p(r7.f_2.d(scope.c()) / 2.0f, r7.f_2.b(scope.c()) / 2.0f))
                }

                // Full strength is used only while l is set and k is not; otherwise g supplies the
                // factor.
                val alphaFactor = if (value.l.value && !value.k.value) 1.0f else value.g.c()

                // Interpolate radius and origin by the animated fractions
                val startRadius = value.d!!
                val targetRadius = value.e!!
                val radiusFraction = value.h.c()
                // With fraction 0.25, start 60 and target 100, the radius is 0.25 × 100 + 0.75 ×
                // 60 = 70.
                val rippleRadius = radiusFraction * targetRadius + (1 - radiusFraction) * startRadius
                val startX = r7.c_2.d(value.a!!.a)
                val targetX = r7.c_2.d(value.f!!.a)
                val xFraction = value.i.c()
                val startY = r7.c_2.e(value.a!!.a)
                val targetY = r7.c_2.e(value.f!!.a)
                // Both axes use the same i fraction, so the center moves in a straight line from
                // the start origin to the target origin.
                val yFraction = value.i.c()
                val center = ad.a_2.p(
                    xFraction * targetX + (1 - xFraction) * startX,
                    yFraction * targetY + (1 - yFraction) * startY
                )
                // Multiplies the value read from rippleColor by alphaFactor, so a factor of 0.5
                // halves it.
                val drawColor = s7.u_2.b(rippleColor, s7.u_2.d(rippleColor) * alphaFactor)

                if (value.c) {
                    // Bounded ripples are clipped to the draw area
                    val width = r7.f_2.d(scope.c())
                    val height = r7.f_2.b(scope.c())
                    val drawContext = scope.n0()
                    // The saved size is restored after the clipped draw. The calls on
                    // drawContext.b() bracket the clip so that it does not carry over to later
                    // drawing.
                    val previousSize = drawContext.c()
                    drawContext.b().e()
                    drawContext.a.b(0.0f, 0.0f, width, height, 1)
                    u7.e_2.a_2.a(scope, drawColor, rippleRadius, center, 120)
                    drawContext.b().m()
                    drawContext.a(previousSize)
                } else {
                    u7.e_2.a_2.a(scope, drawColor, rippleRadius, center, 120)
                }
            }
        }
    }

    /**
     * Clears all ripples.
     */
    override fun b() {
        ripples.clear()
    }

    /**
     * Clears all ripples.
     */
    override fun a() {
        ripples.clear()
    }

    /**
     * Finishes the current ripples and launches a new one for [interaction],
     * which is removed once its animation ends or is cancelled.
     */
    override fun addRipple(interaction: m6.o_2, scope: CoroutineScope) {
        // Finishing the older ripples first lets them fade while the new one runs.
        for ((_, ripple) in ripples) {
            ripple.l.value = true
            ripple.j.l0(Unit)
        }
        val newRipple = i_2(
            if (bounded) r7.c_2(interaction.a) else null,
            radius,
            bounded
        )
        // A repeated interaction replaces the earlier entry under the same key.
        ripples[interaction] = newRipple
        scope.launch {
            try {
                newRipple.a()
            } finally {
                // Removal is by key, so it drops whichever ripple is stored under this interaction
                // at that moment.
                ripples.remove(interaction)
            }
        }
    }

    /**
     * Finishes the existing ripple for [interaction].
     */
    override fun g(interaction: m6.o_2) {
        // An interaction with no stored ripple is ignored.
        ripples[interaction]?.also { ripple ->
            ripple.l.value = true
            ripple.j.l0(Unit)
        }
    }

    override fun d() {
    }
}
