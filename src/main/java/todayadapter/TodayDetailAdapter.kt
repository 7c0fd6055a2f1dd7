/*
 * Binds feed rows in a RecyclerView and wires the views inside each row to click handlers that
 * call back into the Callback passed at construction. bindItem lets the base class bind first,
 * then picks handlers by binding type, so triple-text, info and thumbnail rows each get their own
 * set. Every listener receives this adapter and the row's item, and reads the callback through
 * getCallback only when clicked. Which callback a click reaches depends on both the listener class
 * and the kind number given to it.
 */
package todayadapter

import ai.raltelio.dearmate.view.todaydetail.TodayDetailClickListener
import app.databinding.InfoItemBinding
import app.databinding.TextTripleBinding
import app.databinding.ThumbnailItemBinding
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.BaseRecyclerViewAdapter.BindingViewHolder
import app.ui.base.ListEntry
import feed2.FeedItem
import feed2.FeedItem.MateFeedItem
import feed2.FeedItem.UserFeedItem

/**
 * The view types handed to the base adapter come from feedlist.FeedItemType, not from
 * TodayDetailViewType.
 */
class TodayDetailAdapter constructor(
    callback: TodayDetailClickListener
) : BaseRecyclerViewAdapter<ListEntry>(*feedlist.FeedItemType.values()) {

    /**
     * Set once in init; listeners created in bindItem reach it via getCallback.
     */
    private val callback: Callback

    override fun bindItem(
        holder: BindingViewHolder<ListEntry>,
        item: ListEntry,
        position: Int
    ) {
        // Every item bound here must be a FeedItem; any other ListEntry throws ClassCastException
        // before binding.
        val feedItem = item as FeedItem
        super.bindItem(holder, feedItem, position)

        // Listeners are set again on every bind, replacing those from the row's previous item, so
        // a recycled view never keeps a stale item.
        val binding = holder.binding
        if (binding is TextTripleBinding) {
            binding.firstText.setOnClickListener(
                ItemClickListener(
                    0,
                    this,
                    feedItem
                )
            )
            // The two-argument ItemClickListener means kind 1, the long-press route for mine
            // items.
            binding.secondText.setOnClickListener(
                ItemClickListener(
                    this,
                    feedItem
                )
            )
            binding.thirdText.setOnLongClickListener(
                MentionSelectionHandler(
                    this,
                    feedItem
                )
            )
        } else if (binding is InfoItemBinding) {
            // The default kind 0 sends a remove callback and needs a MateFeedItem, or the cast
            // throws.
            binding.iconView.setOnClickListener(
                ToggleClickListener(
                    this,
                    feedItem
                )
            )
            binding.descriptionView.setOnClickListener(
                ItemClickListener(
                    2,
                    this,
                    feedItem
                )
            )
            // ActionClickListener kind 1 selects by the item's key, which must be an Int.
            binding.titleView.setOnClickListener(
                ActionClickListener(
                    1,
                    this,
                    feedItem
                )
            )
            // Kind 1 reports a long press, but only when the item is a MateFeedItem.
            binding.countView.setOnClickListener(
                ToggleClickListener(
                    1,
                    this,
                    feedItem
                )
            )
        } else if (binding is ThumbnailItemBinding) {
            // Kind 3 falls through to the edit branch, which needs a UserFeedItem.
            binding.thumbnail.setOnClickListener(
                ItemClickListener(
                    3,
                    this,
                    feedItem
                )
            )
            // Kind 2 is neither 0 nor 1, so this click also edits.
            binding.dateText.setOnClickListener(
                ActionClickListener(
                    2,
                    this,
                    feedItem
                )
            )
            // Kind 2 takes the hidden-flag branch: it clears everything when the item is hidden
            // and selects it by key otherwise.
            binding.titleText.setOnClickListener(
                ToggleClickListener(
                    2,
                    this,
                    feedItem
                )
            )
            // The two-argument ActionClickListener means kind 0, a long-press report for user
            // items.
            binding.subtitleText.setOnClickListener(
                ActionClickListener(
                    this,
                    feedItem
                )
            )
            binding.countText.setOnLongClickListener(
                PollOption(
                    this,
                    feedItem
                )
            )
        }
    }

    fun getCallback() = callback

    init {
        this.callback = callback
    }

    /**
     * ItemClickListener, ActionClickListener and ToggleClickListener call only onEditClicked,
     * onRemoveClicked, onClearAll, onItemLongPressed and onItemSelected.
     */
    interface Callback {

        fun onEditClicked(item: UserFeedItem)

        fun onRemoveClicked(item: MateFeedItem?)

        fun onClearAll()

        fun onPositionChanged(position: Int)

        fun onItemLongPressed(item: FeedItem?)

        fun onItemSelected(selectedPosition: Int)

        fun onValueChanged(oldPosition: Int, newPosition: Long)
    }
}
