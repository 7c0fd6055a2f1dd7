/*
 * Calls loadMore once the last fully visible item comes within a threshold of the item count, then
 * blocks further calls until the count grows. previousTotal and loading carry that state from one
 * scroll event to the next.
 */
package app.task

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Base scroll listener that triggers loadMore() when near the end. */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    @JvmField var previousTotal = 0
    @JvmField var loading = true
    @JvmField val visibleThreshold = 5

    /** Asks for the next page. */
    abstract fun loadMore()

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0

        val lastVisiblePosition = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastCompletelyVisibleItemPosition()
            is GridLayoutManager -> lm.findLastCompletelyVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastCompletelyVisibleItemPositions(null).maxOrNull()
            else -> null
        }

        // With no layout manager, or an unsupported one, the method returns before any state
        // changes.
        val lastPos = lastVisiblePosition ?: return

        if (!loading) {
            val effectiveThreshold = when (val lm = recyclerView.layoutManager) {
                is StaggeredGridLayoutManager -> visibleThreshold * lm.spanCount
                is GridLayoutManager -> visibleThreshold * lm.spanCount
                else -> visibleThreshold
            }
            // Example: 3 spans, 40 items, last fully visible position 25: 25 + 15 >= 40, so a load
            // starts.
            if (lastPos + effectiveThreshold >= totalItemCount) {
                loading = true
                loadMore()
            }
        }

        // A shrunk list resets the baseline, and only an empty one waits for a first page.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            loading = (totalItemCount == 0)
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
    }
}
