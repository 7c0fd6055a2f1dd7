/*
 * Maps a click on a feed row to a TodayDetailAdapter callback chosen by kind. Kind 0 selects by
 * key, kind 1 reports a long press for mine items, kind 2 removes, and any other kind edits.
 */
package todayadapter

import android.view.View
import feed2.FeedItem
import feed2.FeedItem.MateFeedItem
import feed2.FeedItem.MineFeedItem
import feed2.FeedItem.UserFeedItem

class ItemClickListener : View.OnClickListener {

    // Selects which callback action a click triggers
    private val kind: Int
    private val adapter: TodayDetailAdapter
    private val item: FeedItem

    constructor(kind: Int, adapter: TodayDetailAdapter, item: FeedItem) {
        this.kind = kind
        this.adapter = adapter
        this.item = item
    }

    /**
     * The two-argument form defaults to kind 1, so it acts only on a MineFeedItem and ignores
     * other items.
     */
    constructor(adapter: TodayDetailAdapter, item: FeedItem) : this(1, adapter, item)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                adapter.getCallback()
                    .onItemSelected(
                        (item.getItemKey() as Int)
                    )
            }
            1 -> {
                if (item is MineFeedItem) {
                    adapter.getCallback()
                        .onItemLongPressed(item)
                }
            }
            2 -> {
                // The cast is to a nullable MateFeedItem, so a non-null item of another type
                // throws ClassCastException.
                adapter.getCallback()
                    .onRemoveClicked(item as MateFeedItem?)
            }
            else -> {
                adapter.getCallback()
                    .onEditClicked(item as UserFeedItem)
            }
        }
    }
}
