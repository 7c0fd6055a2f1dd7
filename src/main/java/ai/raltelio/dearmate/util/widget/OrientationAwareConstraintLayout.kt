/*
 * ConstraintLayout that steals drags running across its first child's ViewPager2 orientation once
 * they pass the touch slop, and leaves drags along the pager's orientation to the pager.
 * onInterceptTouchEvent and onTouchEvent share one decision: a down event records the start point,
 * and each later move compares its distance from that point.
 */
package ai.raltelio.dearmate.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class OrientationAwareConstraintLayout(
    context : Context, attrs : AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * System touch slop in pixels; a move must exceed it on one axis before any decision is made.
     */
    var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var touchDownX = 0f
    var touchDownY = 0f

    /**
     * Only the first child counts; with no children or a different view type, nothing is
     * intercepted.
     */
    private fun getChild(): ViewPager2? {
        val child = if (childCount > 0) getChildAt(0) else null

        return if (child is ViewPager2) child else null
    }

    fun shouldInterceptEvent(event : MotionEvent): Boolean {
        val child = getChild() ?: return false

        // This matches on action rather than actionMasked, so multi-pointer events fall to the
        // else branch and are never intercepted.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                // Returning false here lets the down event reach the children first.
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = abs(event.x - touchDownX)
                val yDiff = abs(event.y - touchDownY)

                val touchSlop1 = touchSlop
                // With slop 8 and a horizontal pager, a move of dx 20, dy 5 is left to the pager,
                // while dx 5, dy 20 is taken. Equal distances are taken for either orientation.
                when {
                    (xDiff > touchSlop1) || (yDiff > touchSlop1) -> {
                        // Take over unless the drag runs along the pager's orientation
                        !((
                                (child.orientation == ViewPager2.ORIENTATION_VERTICAL) && (xDiff < yDiff)
                        ) || (
                                (child.orientation == ViewPager2.ORIENTATION_HORIZONTAL) && (yDiff < xDiff)
                        ))
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    override fun onInterceptTouchEvent(event : MotionEvent): Boolean {
        // If the check says no, the normal ConstraintLayout interception still applies.
        return shouldInterceptEvent(event) || super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event : MotionEvent): Boolean {
        // Reruns the same check, so a down event that reaches here resets the stored start point
        // again.
        return shouldInterceptEvent(event) || super.onTouchEvent(event)
    }
}
