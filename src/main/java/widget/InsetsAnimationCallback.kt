/*
 * Sets an AnimatedInsetFrameLayout's padding from the insets on each animation frame. It shares
 * the layout's insetsAttached flag and lastInsets: onPrepare sets the flag for an IME animation,
 * and onEnd clears it, dispatches any stored lastInsets through InsetsDispatcher and then drops
 * them.
 */
package widget

import ai.raltelio.dearmate.util.widget.AnimatedInsetFrameLayout
import androidx.core.graphics.Insets as EdgeInsets
import androidx.core.view.WindowInsetsAnimationCompat as InsetsAnimation
import androidx.core.view.WindowInsetsCompat as WindowInsets
import insets.InsetsDispatcher
import kotlin.math.max

/**
 * Applies the IME insets as padding of [layout] while the keyboard animates.
 *
 * @param layout the layout
 */
class InsetsAnimationCallback(val layout: AnimatedInsetFrameLayout) :
    InsetsAnimation.Callback(1) {

    // 8 is the IME type bit
    override fun onEnd(animation: InsetsAnimation) {
        // Only an IME animation that onPrepare marked is finished here, so other animations leave
        // the stored insets alone.
        if (layout.insetsAttached && (animation.typeMask and 8) != 0) {
            layout.insetsAttached = false
            layout.lastInsets?.let { InsetsDispatcher.dispatch(layout, it) }
            layout.lastInsets = null
        }
    }

    override fun onPrepare(animation: InsetsAnimation) {
        if (!layout.insetsAttached && (animation.typeMask and 8) != 0) {
            layout.insetsAttached = true
        }
    }

    override fun onProgress(insets: WindowInsets,
                            runningAnimations: List<InsetsAnimation>): WindowInsets {
        // The check uses the layout's type mask, not the animation's, so this runs for any running
        // animation while the layout tracks the IME.
        if ((layout.getTypeMask() and 8) != 0) {
            // without the system bars (mask 7) in the layout's mask, their insets are subtracted
            val ib = if ((layout.getTypeMask() and 7) == 0) {
                // Example: with mask 8 only, an IME bottom of 900 and a navigation bar bottom of
                // 120 give a bottom padding of 780.
                val isb = insets.getInsets(layout.getTypeMask())
                val sb = insets.getInsets(7)
                EdgeInsets.of(
                    (isb.left - sb.left),
                    (isb.top - sb.top),
                    (isb.right - sb.right),
                    (isb.bottom - sb.bottom),
                )
            } else insets.getInsets(layout.getTypeMask())

            // Negative differences are clamped to 0: a top of 0 minus a status bar of 60 gives
            // padding 0, not -60.
            val pl = max(ib.left, 0)
            val pt = max(ib.top, 0)
            val pr = max(ib.right, 0)
            val pb = max(ib.bottom, 0)
            val padding = EdgeInsets.of(pl, pt, pr, pb)

            layout.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }

        // The insets are returned unchanged, so child views still receive them.
        return insets
    }

}
