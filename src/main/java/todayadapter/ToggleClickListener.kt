/*
 * Turns a click on a feed row into a TodayDetailAdapter callback chosen by kind. Kind 0 removes a
 * mate item, kind 1 reports a long press for mate items, and any other kind acts on the user
 * item's hidden flag.
 */
package todayadapter

import android.view.View
import feed2.FeedItem
import feed2.FeedItem.MateFeedItem
import feed2.FeedItem.UserFeedItem

class ToggleClickListener : View.OnClickListener {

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
     * The two-argument form defaults to kind 0, the remove route.
     */
    constructor(adapter: TodayDetailAdapter, item: FeedItem) : this(0, adapter, item)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                adapter.getCallback()
                    .onRemoveClicked(item as MateFeedItem?)
            }
            1 -> {
                if (item is MateFeedItem) {
                    adapter.getCallback()
                        .onItemLongPressed(item)
                }
            }
            else -> {
                // Requires a UserFeedItem: a hidden item clears everything, while a visible one is
                // selected by its key cast to Int.
                if ((item as UserFeedItem).isHidden) {
                    adapter.getCallback()
                        .onClearAll()
                } else {
                    adapter.getCallback()
                        .onItemSelected(
                            (item.getItemKey() as Int)
                        )
                }
            }
        }
    }
}
