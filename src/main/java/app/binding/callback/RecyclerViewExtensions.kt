package app.binding.callback

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry
import app.binding.listener.UnitAction

/**
 * Change animations are turned off first. The list is dropped unless the adapter is a
 * BaseRecyclerViewAdapter.
 */
fun <T : ListEntry> RecyclerView.submitListWithoutAnimation(
    items: List<T>?
) {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    (adapter as? BaseRecyclerViewAdapter<T>)?.submitList(items)
}

/**
 * Each call adds a new listener, so repeated calls stack listeners.
 */
fun RecyclerView.attachScrollListener(callback: UnitAction) {
    val listener = ScrollCallbackListener(callback)
    addOnScrollListener(listener)
    // the scroll listener is removed once the view is detached, or right away if it is not attached
    if (!ViewCompat.isAttachedToWindow(this)) {
        removeOnScrollListener(listener)
    } else addOnAttachStateChangeListener(
        AttachStateListener(
            this,
            this,
            listener
        )
    )
}
