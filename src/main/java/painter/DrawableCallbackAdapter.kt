package painter

import android.graphics.drawable.Drawable

/**
 * A [Drawable.Callback] that updates the painter's state when the drawable is invalidated and
 * schedules the drawable's work on the main thread.
 */
internal class DrawableCallbackAdapter(private val painter: DrawablePainter) : Drawable.Callback {
    /**
     * Each invalidation bumps a state the painter reads in onDraw, so Compose redraws; the size is
     * refreshed because the intrinsic size can change.
     */
    override fun invalidateDrawable(d: Drawable) {
        // When the drawable is invalidated, we increment the invalidation counter and update the
        // size (in case the drawable's intrinsic size changes)
        painter.run {
            invalidationCount.value++
            sizeState.value = drawable.intrinsicSize
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, whenInMs: Long) {
        // The drawable's time is on the uptime clock, which postAtTime also uses.
        mainHandler.postAtTime(what, whenInMs)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        // Removes every pending post of this runnable on the shared handler.
        mainHandler.removeCallbacks(what)
    }
}
