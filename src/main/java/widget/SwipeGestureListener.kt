/*
 * Tracks a drag on a SwipeRevealLayout through its userScrolling flag. Once the reveal offset
 * reaches the layout's threshold, it keeps the parent from intercepting touches for the rest of
 * the gesture.
 */
package widget

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener(val layout: SwipeRevealLayout) : GestureDetector.SimpleOnGestureListener() {

    var scrollHandled = false

    override fun onDown(e: MotionEvent): Boolean {
        layout.userScrolling = false
        // Each new gesture starts with the latch cleared.
        scrollHandled = false
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        layout.userScrolling = true
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        layout.userScrolling = true
        if (layout.parent != null) {
            // Below the threshold, false lets the parent intercept. At or past it, true is latched
            // by scrollHandled until the next onDown.
            val intercept = if (!scrollHandled) {
                if (SwipeRevealLayout.currentOffset(layout) >= layout.threshold)
                    true.also {
                        scrollHandled = true
                    } else false
            } else true

            layout.parent.requestDisallowInterceptTouchEvent(intercept)
        }

        // Returning false leaves the events unconsumed.
        return false
    }

}
