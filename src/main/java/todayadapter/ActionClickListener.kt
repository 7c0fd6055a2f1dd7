/*
 * Routes a click on a feed row to one of three adapter callback actions, chosen by kind, which is
 * fixed at construction. Kind 0 reports a long press for user items only, kind 1 selects by the
 * item's key, and any other kind opens editing.
 */
package todayadapter

import android.view.View
import feed2.FeedItem
import feed2.FeedItem.UserFeedItem

class ActionClickListener : View.OnClickListener {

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
     * Defaults kind to 0, the long-press route.
     */
    constructor(adapter: TodayDetailAdapter, item: FeedItem) : this(0, adapter, item)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                if (item is UserFeedItem) {
                    adapter.getCallback()
                        .onItemLongPressed(item)
                }
            }
            1 -> {
                adapter.getCallback()
                    .onItemSelected(
                        (item.getItemKey() as Int)
                    )
            }
            else -> {
                adapter.getCallback()
                    .onEditClicked(item as UserFeedItem)
            }
        }
    }
}
