/*
 * Long-click listener that sends the item's key, cast to Int, to the adapter callback's
 * onPositionChanged.
 */
package todayadapter

import android.view.View
import feed2.FeedItem

/**
 * Long press on one's own answer: the callback offers to delete it, by the answer's id.
 */
class MentionSelectionHandler(
    private val adapter: TodayDetailAdapter,
    private val item: FeedItem
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        adapter.getCallback().onPositionChanged(item.getItemKey() as Int)
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
