/*
 * Implementers supply only onHandlerClearTouch; a tap on the right drawable routes to it by
 * default, and taps on the other three do nothing unless overridden.
 */
package callback

import android.widget.TextView

/**
 * Taps on a text field's compound drawables (see DrawableTouchListener). The end drawable is the
 * clear button: tapping it clears the field.
 */
interface ClearTouchActionCallback {
    fun onHandlerClearTouch()

    fun onRightDrawableTouch(view: TextView) = onHandlerClearTouch()

    fun onLeftDrawableTouch(view: TextView) {}

    fun onBottomDrawableTouch(view: TextView) {}

    fun onTopDrawableTouch(view: TextView) {}
}
