/*
 * Cleans up a scroll listener when the view leaves its window: on detach it unregisters itself and
 * removes that listener from the RecyclerView.
 */
package app.binding.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AttachStateListener(
    private val view: View,
    private val recyclerView: RecyclerView,
    private val listener: ScrollCallbackListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit
    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        recyclerView.removeOnScrollListener(listener)
    }
}
