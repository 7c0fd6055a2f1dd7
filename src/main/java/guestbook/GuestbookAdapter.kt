/*
 * Three listener classes, each shared by several views, take the adapter and the item. The index
 * argument tells apart the views that use one class. Every click and swipe path ends at the single
 * GuestbookListener held in eventListener.
 */
package guestbook

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout
import app.databinding.SwipeItemBinding8
import app.ui.base.BaseRecyclerViewAdapter
import ui.GuestBookUiModel

/**
 * The guestbook list. Each row binds its GuestBookUiModel and gets the row's click listeners, built
 * around the current item on every bind, so a recycled row acts on its new entry.
 */
class GuestbookAdapter(listener: GuestbookListener) :
        BaseRecyclerViewAdapter<GuestBookUiModel>(*GuestbookItemType.values()) {

    /** Read by the row click listeners at click time. */
    @JvmField
    val eventListener: GuestbookListener = listener

    override fun bindItem(holder: BindingViewHolder<GuestBookUiModel>, item: GuestBookUiModel, position: Int) {
        super.bindItem(holder, item, position)
        // A row whose binding is another type is left without listeners.
        val row = holder.binding as? SwipeItemBinding8 ?: return
        // The writer's picture and name open the writer; the more button reports the entry.
        row.imageView.setOnClickListener(ItemMenuClickListener(this, item, 0))
        row.titleView.setOnClickListener(ItemMenuClickListener(this, item, 1))
        // Indexes 0, 1 and 2 mark the picture, the name and the more button within
        // ItemMenuClickListener.
        row.moreButton.setOnClickListener(ItemMenuClickListener(this, item, 2))
        // Like and dislike.
        row.commentView.setOnClickListener(ItemToggleClickListener(this, item, 0))
        row.dateView.setOnClickListener(ItemToggleClickListener(this, item, 1))
        // The drawer of one's own entry: edit and delete.
        row.editButton.setOnClickListener(ItemDeleteClickListener(this, item, 0))
        row.deleteButton.setOnClickListener(ItemDeleteClickListener(this, item, 1))
        // Each bind sets a fresh swipe listener whose callbacks carry this bind's item.
        row.swipeLayout.setSwipeListener(object : SwipeRevealLayout.SwipeRevealListener {
            override fun onSwipeOpened() = eventListener.onSwipeChanged(item, true)
            // Opening reports isSwiped true, and closing reports it false.
            override fun onSwipeClosed() = eventListener.onSwipeChanged(item, false)
        })
    }

    interface GuestbookListener {
        /** Like. */
        fun onLikeClick(item: GuestBookUiModel)
        /**
         * Called from the swipe layout rather than from a click, with the drawer's new state.
         */
        fun onSwipeChanged(item: GuestBookUiModel, isSwiped: Boolean)
        /** Dislike. */
        fun onUnlikeClick(item: GuestBookUiModel)
        /** The writer's profile (a user) or chat (a mate). */
        fun onWriterClick(item: GuestBookUiModel)
        fun onReportClick(item: GuestBookUiModel)
        /** Delete one's own entry. */
        fun onDeleteClick(item: GuestBookUiModel)
        /** Edit one's own entry. */
        fun onEditClick(item: GuestBookUiModel)
    }
}
