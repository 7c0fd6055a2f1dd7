/*
 * Lets a row's front view be dragged sideways to uncover the view behind it, and snaps it fully
 * open or closed on release. Every touch goes to both a gesture detector and a ViewDragHelper,
 * during interception and during handling. The drag callback keeps the front view between its
 * laid-out place (closedLeft) and that place moved by the hidden view's width toward the drag
 * edge. onLayout records closedLeft, places the hidden view, and puts an open row back in place.
 * When a drag settles, isOpened is worked out again from the front view's position, and the
 * listener hears of any change.
 */
package ai.raltelio.dearmate.util.widget

import ai.raltelio.dearmate.R
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import widget.SwipeGestureListener
import kotlin.math.abs

/**
 * A row whose front view (the last child) is dragged sideways to reveal the view behind it (the
 * first child, e.g. delete/report buttons). [dragEdge] is the edge the hidden view sits at;
 * in [MODE_SAME_LEVEL] the hidden view slides in beside the front view instead of lying under it.
 */
class SwipeRevealLayout(
    context : Context, attrs : AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * DRAG_EDGE_LEFT opens by dragging the front view rightwards. Any other value is handled like
     * the right edge, where the front view is dragged leftwards.
     */
    var dragEdge = DRAG_EDGE_RIGHT
    /**
     * A release at or above this horizontal speed (ViewDragHelper reports pixels per second) is
     * decided by its direction alone.
     */
    var flingVelocity = DEFAULT_FLING_VELOCITY
    /** The drag distance (px) from which the parent may no longer take the gesture. */
    var threshold = (resources.displayMetrics.density).toInt()
    var mode = MODE_NORMAL
    /**
     * When true, interception also takes the gesture once the front view is at least threshold px
     * from its closed place, even if the helper is not in its dragging state.
     */
    var userScrolling = false
    /**
     * Changes only in setOpened and when a drag comes to rest, so it does not follow the finger
     * during a drag.
     */
    var isOpened = false
        private set
    /** While true the front view can't be dragged (the bindings lock hidden or deleted rows). */
    var dragLocked = false

    /**
     * Set once in onFinishInflate: the last child is the front view. With a single child there is
     * no hidden view, and tryCaptureView refuses every drag.
     */
    private var mainView : View? = null
    private var secondaryView : View? = null
    /**
     * The front view's left after the latest layout; every open and closed position is measured
     * from it.
     */
    private var closedLeft = 0
    private var swipeListener : SwipeRevealListener? = null
    private val dragHelper = ViewDragHelper.create(this, 1f, DragCallback())
    private val gestureDetector = GestureDetectorCompat(context, SwipeGestureListener(this))

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout, 0, 0).apply {
            // Styleable indices: 0 dragEdge, 1 flingVelocity, 2 minDistRequestDisallowParent, 3 mode.
            dragEdge = getInt(0, DRAG_EDGE_RIGHT)
            flingVelocity = getInt(1, DEFAULT_FLING_VELOCITY)
            threshold = getDimensionPixelSize(2, threshold)
            mode = getInt(3, MODE_NORMAL)
            recycle()
        }
    }

    fun setSwipeListener(listener : SwipeRevealListener?) {
        swipeListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mainView = getChildAt(childCount - 1)
        secondaryView = if (childCount > 1) getChildAt(0) else null
    }

    /**
     * Example: on a 400px row with no right padding, a 120px hidden view in normal mode at the
     * right edge goes to 280..400, under the front view's right end. In same-level mode it starts
     * at the front view's right edge, outside the row, and moves with the front view.
     */
    override fun onLayout(changed : Boolean, left : Int, top : Int, right : Int, bottom : Int) {
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        closedLeft = main.left
        val secondary = secondaryView ?: return
        val w = secondary.measuredWidth
        val secondaryLeft = when {
            mode == MODE_SAME_LEVEL && dragEdge == DRAG_EDGE_LEFT -> main.left - w
            mode == MODE_SAME_LEVEL -> main.right
            dragEdge == DRAG_EDGE_LEFT -> paddingLeft
            else -> width - paddingRight - w
        }
        secondary.layout(secondaryLeft, secondary.top, secondaryLeft + w, secondary.bottom)
        // super.onLayout puts the front view back at its closed place, so an open row is shifted
        // open again.
        if (isOpened) moveMain(openLeft() - closedLeft)
    }

    override fun onInterceptTouchEvent(ev : MotionEvent) : Boolean {
        gestureDetector.onTouchEvent(ev)
        dragHelper.processTouchEvent(ev)
        // A sideways drag of the front view takes the gesture away from the children.
        return dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING ||
            (userScrolling && currentOffset(this) >= threshold)
    }

    /**
     * Returning true keeps the rest of the gesture coming here once this view handles it.
     */
    override fun onTouchEvent(ev : MotionEvent) : Boolean {
        gestureDetector.onTouchEvent(ev)
        dragHelper.processTouchEvent(ev)
        return true
    }

    /**
     * Drives the settle animation started in onViewReleased frame by frame, until the helper
     * reports it has finished.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    /** Opens or closes the row at once, as a binding sets it; the listener hears of a change. */
    fun setOpened(open : Boolean) {
        // Setting the current state again moves nothing and sends no callback.
        if (open == isOpened) return
        isOpened = open
        // Moves by the difference from the front view's current left, so it lands on the target
        // from whatever offset it has.
        mainView?.let { moveMain((if (open) openLeft() else closedLeft) - it.left) }
        if (open) swipeListener?.onSwipeOpened() else swipeListener?.onSwipeClosed()
    }

    private fun revealWidth() = secondaryView?.width ?: 0

    /**
     * Example: with closedLeft 0 and a 120px hidden view, the left edge opens at 120 and the right
     * edge at -120.
     */
    private fun openLeft() =
        if (dragEdge == DRAG_EDGE_LEFT) closedLeft + revealWidth() else closedLeft - revealWidth()

    private fun moveMain(dx : Int) {
        mainView?.offsetLeftAndRight(dx)
        if (mode == MODE_SAME_LEVEL) secondaryView?.offsetLeftAndRight(dx)
    }

    inner class DragCallback : ViewDragHelper.Callback() {
        /**
         * Only the front view can be captured, only while unlocked, and only when there is a
         * hidden view to reveal.
         */
        override fun tryCaptureView(child : View, pointerId : Int) = !dragLocked && child === mainView && secondaryView != null

        /**
         * A non-zero range lets the helper begin horizontal drags of the captured view; with no
         * hidden view it is 0.
         */
        override fun getViewHorizontalDragRange(child : View) = revealWidth()

        override fun clampViewPositionHorizontal(child : View, left : Int, dx : Int) : Int =
            if (dragEdge == DRAG_EDGE_LEFT) left.coerceIn(closedLeft, closedLeft + revealWidth())
            else left.coerceIn(closedLeft - revealWidth(), closedLeft)

        /**
         * Pins the front view to its own top, so drags only move it sideways.
         */
        override fun clampViewPositionVertical(child : View, top : Int, dy : Int) = child.top

        override fun onViewPositionChanged(changedView : View, left : Int, top : Int, dx : Int, dy : Int) {
            // In same-level mode the hidden view moves by the same step as the front view, so the
            // two stay side by side.
            if (mode == MODE_SAME_LEVEL) secondaryView?.offsetLeftAndRight(dx)
            invalidate()
        }

        override fun onViewReleased(releasedChild : View, xvel : Float, yvel : Float) {
            // A fast fling decides by its direction; a slow release by whether half is revealed.
            val towardsOpen = if (dragEdge == DRAG_EDGE_LEFT) xvel > 0 else xvel < 0
            // Example: with a 120px reveal width and a release slower than flingVelocity, an
            // offset of 60 gives 120 >= 120 and opens; an offset of 59 closes.
            val open = if (abs(xvel) >= flingVelocity) towardsOpen else currentOffset(this@SwipeRevealLayout) * 2 >= revealWidth()
            dragHelper.settleCapturedViewAt(if (open) openLeft() else closedLeft, releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }

        override fun onViewDragStateChanged(state : Int) {
            if (state != ViewDragHelper.STATE_IDLE) return
            // Any rest position other than closedLeft counts as open.
            val opened = mainView?.left != closedLeft
            if (opened != isOpened) {
                isOpened = opened
                if (opened) swipeListener?.onSwipeOpened() else swipeListener?.onSwipeClosed()
            }
        }
    }

    interface SwipeRevealListener {
        fun onSwipeOpened()
        fun onSwipeClosed()
    }

    companion object {
        const val DRAG_EDGE_LEFT = 1
        const val DRAG_EDGE_RIGHT = 2
        const val MODE_NORMAL = 0
        const val MODE_SAME_LEVEL = 1
        const val DEFAULT_FLING_VELOCITY = 300

        /** How far (px) the front view is dragged from its closed place. */
        fun currentOffset(layout : SwipeRevealLayout) : Int =
            abs((layout.mainView?.left ?: layout.closedLeft) - layout.closedLeft)
    }
}
