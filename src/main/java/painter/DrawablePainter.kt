package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable], and supports [Animatable] drawables.
 */
internal class DrawablePainter(
    internal val drawable: Drawable,
) : Painter(), RememberObserver {

    /**
     * A counter which is increased whenever the drawable is invalidated. It is read while
     * drawing, so that an invalidation triggers a redraw.
     */
    internal val invalidationCount: MutableState<Int> = mutableStateOf(0)

    /**
     * The current size of the drawable, updated whenever the drawable is invalidated.
     */
    internal val sizeState: MutableState<Size> = mutableStateOf(
        drawable.intrinsicSize
    )

    /**
     * The drawable's callback, which we pass to the [Drawable]. This allows the [Drawable] to
     * properly invalidate, schedule and unschedule any work.
     */
    private val callback by lazy(LazyThreadSafetyMode.NONE) {
        // Created once, so the same callback instance is set on every remember.
        DrawableCallbackAdapter(this)
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, clamped; e.g. 0.5 gives 127.5, rounded to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        // Returning true tells Compose the drawable applies alpha itself.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Passes on the drawable's answer, so Compose knows whether the change took effect.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override val intrinsicSize: Size
        get() = sizeState.value

    override fun DrawScope.onDraw() = drawIntoCanvas { canvas ->
        // Reading this ensures that we invalidate when invalidateDrawable() is called
        invalidationCount.value

        // update the drawable's bounds to match the current target rect
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        // Canvas changes the drawable makes are undone by restore even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    /**
     * We override [onRemembered] to update the drawable's callback to be able to properly
     * invalidate, schedule and unschedule any work.
     */
    override fun onRemembered() {
        // Set before setVisible and start, so invalidations from starting the animation reach this
        // painter.
        drawable.callback = callback

        // We also need to tell the drawable that it is now visible
        drawable.setVisible(true, true)

        if (drawable is Animatable) {
            // If the drawable is animatable, we need to start it
            drawable.start()
        }
    }

    /**
     * We override [onForgotten] to reset the drawable's callback.
     */
    override fun onForgotten() {
        // Stopped first, while the callback is still attached, so any final unscheduling goes
        // through the adapter.
        if (drawable is Animatable) {
            // If the drawable is animatable, we need to stop it
            drawable.stop()
        }

        // Make sure we're invisible
        drawable.setVisible(false, false)
        // Clear the callback
        drawable.callback = null
    }

    override fun onAbandoned() {
        // An abandoned painter was never remembered, but the same teardown is run.
        onForgotten()
    }

    /**
     * A negative intrinsic dimension means no fixed size, so the bounds are left as they are until
     * drawing sets them.
     */
    init {
        // Set the drawable's bounds to its intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // We only update this if the intrinsic size is a concrete value
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }
}
