/*
 * View that claims every touch it receives by returning true from onTouchEvent, so touches landing
 * on it never reach views beneath it.
 */
package ai.raltelio.dearmate.util.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class BlockingView(
    context : Context, attrs : AttributeSet?
) : View(context, attrs, 0) {
    /**
     * The lint suppression covers overriding onTouchEvent without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event : MotionEvent): Boolean = true
}
