/*
 * Handles touch-up events in one of two modes chosen by type. A nonzero type treats target as a
 * ClickDebouncer and dispatches a click with a double-click flag. Zero treats target as a
 * ClearTouchActionCallback and reports which compound drawable of the TextView was touched. If
 * target does not match the chosen mode, the cast throws ClassCastException.
 */
package app.binding.callback

import callback.ClearTouchActionCallback
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import touch.ClickDebouncer

class DrawableTouchListener(private val target: Any, private val type: Int) :
    View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when {
            type != 0 -> {
                val clickDebouncer = (target as ClickDebouncer)
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val delay = System.currentTimeMillis() - clickDebouncer.lastClickTime
                    // a click more than 300 ms after the previous one clears the double-click flag
                    if (!(delay >= 0L && delay <= 300L))
                        clickDebouncer.isDoubleClick = false
                    // dispatchClick sees isDoubleClick true only when this touch-up comes within
                    // 300 ms of the previous one. Afterwards the flag and time are set, so the
                    // next touch-up is measured against this click.
                    clickDebouncer.dispatchClick()
                    clickDebouncer.isDoubleClick = true
                    clickDebouncer.lastClickTime = System.currentTimeMillis()
                }
                // The debounce mode never consumes the event.
                return false
            }
            else -> {
                val listener = (target as ClearTouchActionCallback)
                val textView = view as TextView
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val drawableCompounds = textView.compoundDrawables
                    // compoundDrawables is ordered left, top, right, bottom, but the sides are
                    // tested right, left, bottom, top, so the earlier side wins where regions
                    // overlap. Example: width 300, paddingRight 10 and a drawable 40 wide give a
                    // right hit for x ≥ 250.
                    if (drawableCompounds[2] != null && motionEvent.x >= textView.width - textView.paddingRight - drawableCompounds[2]!!.bounds.width()) {
                        listener.onRightDrawableTouch(textView)
                    } else if (drawableCompounds[0] != null && motionEvent.x <= textView.paddingLeft + drawableCompounds[0]!!.bounds.width()) {
                        listener.onLeftDrawableTouch(textView)
                    } else if (drawableCompounds[3] != null && motionEvent.y >= textView.height - textView.paddingBottom - drawableCompounds[3]!!.bounds.height()) {
                        listener.onBottomDrawableTouch(textView)
                    } else if (drawableCompounds[1] != null && motionEvent.y <= textView.paddingTop + drawableCompounds[1]!!.bounds.height()) {
                        listener.onTopDrawableTouch(textView)
                    } else {
                        // A touch outside every drawable is not consumed; a drawable hit returns
                        // true below.
                        return false
                    }
                    return true
                } else {
                    return false
                }
            }
        }

    }
}
