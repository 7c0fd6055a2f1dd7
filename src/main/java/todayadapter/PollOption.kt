/*
 * Long-click listener that sends an answer's id and userId to the adapter callback's
 * onValueChanged.
 */
package todayadapter

import android.view.View
import feed2.FeedItem

/**
 * Long press on another user's answer: the callback offers to report it, by the answer's id and
 * its writer.
 */
class PollOption(
    private val adapter: TodayDetailAdapter,
    private val item: FeedItem
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // Throws ClassCastException if the item isn't a UserFeedItem.
        val answer = item as FeedItem.UserFeedItem
        adapter.getCallback().onValueChanged(answer.id, answer.userId)
        return true
    }
}
