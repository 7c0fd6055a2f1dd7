/*
 * Binds header and comment rows and routes every tap or swipe on them to one EvnoTroListener. Each
 * bind builds fresh handler objects that capture the row's item and this adapter. On a click, a
 * handler reads adapter.listener and calls the method picked by its action code or constructor.
 * Header rows (InfoBinding2) and swipeable comment rows (SwipeItemBinding6) get different handler
 * sets. The private extension properties give the binding views the names used here.
 */
package app.evnotro

import ai.raltelio.dearmate.view.evnotro.EvnoTroItemListener
import feed.ListItem as EvnoTroUiModel
import app.chat3.ClickDispatcher
import app.databinding.InfoBinding2
import app.databinding.SwipeItemBinding6
import app.ui.base.BaseRecyclerViewAdapter
import android.view.View

class EvnoTroAdapter(itemListener: EvnoTroListener) :
        BaseRecyclerViewAdapter<EvnoTroUiModel>(*EvnoTroViewType.values()) {

    @JvmField
    val listener: EvnoTroListener = itemListener

    override fun bindItem(holder: BindingViewHolder<EvnoTroUiModel>, item: EvnoTroUiModel, position: Int) {
        super.bindItem(holder, item, position)
        // Handlers are replaced on every bind, so a recycled holder never keeps the previous row's
        // item; bindings of other types get no handlers.
        when (val itemBinding = holder.binding) {
            is InfoBinding2 -> {
                // Action 0 casts item to Header and sends a null mateId as -1.
                itemBinding.displayName.setOnClickListener(ItemClickListener(item, this, 0))
                itemBinding.help.setOnClickListener(ItemToggleListener(item, this))
                // 19 selects the click action of the shared listener
                itemBinding.follow.setOnClickListener(ClickDispatcher(this, 19))
            }
            is SwipeItemBinding6 -> {
                // The item must be a Comment here: every handler on this row, the swipe listener
                // included, casts to it and throws ClassCastException otherwise.
                itemBinding.invite.setOnClickListener(ItemClickListener(this, item, 1))
                itemBinding.like.setOnClickListener(ItemToggleListener(this, item, 1))
                itemBinding.forward.setOnClickListener(ItemActionListener(item, this))
                itemBinding.reply.setOnClickListener(ItemClickListener(item, this, 2))
                itemBinding.comment.setOnClickListener(ItemToggleListener(this, item, 2))
                itemBinding.edit.setOnClickListener(ItemActionListener(this, item))
                itemBinding.delete.setOnClickListener(ItemClickListener(this, item, 3))
                itemBinding.swipeLayout.setSwipeListener(SwipeStateListener(this, item))
            }
        }
    }

    /**
     * Implementers must supply every method except onClick, which defaults to onMoreClick.
     */
    interface EvnoTroListener {
        fun onHeaderClick(itemPos: Int)
        fun onMoreClick()
        fun onSwipeChanged(comment: EvnoTroUiModel.Comment, isOpen: Boolean)
        fun onSwipeOpened(comment: EvnoTroUiModel.Comment)
        fun onEditClick(comment: EvnoTroUiModel.Comment)
        fun onDeleteClick(comment: EvnoTroUiModel.Comment)
        fun onReplyClick(id: Long)
        fun onLikeChanged(itemPos: Int, isLike: Boolean)
        fun onBookmarkChanged(itemPos: Int, isBookmark: Boolean)

        /** The answer's like. */
        fun onAnswerLikeClick()

        /** The answer's menu (ClickDispatcher 19). */
        fun onClick() = onMoreClick()
    }

}

// The rows' views under the names this adapter uses (item_today_answer_header,
// item_today_answer_comment).
private val InfoBinding2.displayName get() = icon
private val InfoBinding2.help get() = textFour
private val InfoBinding2.follow get() = textSix
private val SwipeItemBinding6.invite get() = avatarImage
private val SwipeItemBinding6.like get() = countText
private val SwipeItemBinding6.forward get() = shareButton
private val SwipeItemBinding6.reply get() = bodyText
private val SwipeItemBinding6.comment get() = titleText
private val SwipeItemBinding6.edit get() = editButton
private val SwipeItemBinding6.delete get() = deleteButton

/**
 * Taps that name a row: 0 the answer's mate (header), 1 the commenter's profile, 2 reply to the
 * comment, 3 delete the comment.
 */
class ItemClickListener(
    private val item: EvnoTroUiModel,
    private val adapter: EvnoTroAdapter,
    private val action: Int,
) : View.OnClickListener {
    constructor(adapter: EvnoTroAdapter, item: EvnoTroUiModel, action: Int) : this(item, adapter, action)

    override fun onClick(view: View) {
        val listener = adapter.listener
        // Codes map as 0 to onHeaderClick(mateId or -1), 1 to onReplyClick(userId) and 2 to
        // onSwipeOpened(comment); any other value, such as 3, calls onDeleteClick.
        when (action) {
            0 -> listener.onHeaderClick((item as EvnoTroUiModel.Header).mateId ?: -1)
            1 -> listener.onReplyClick((item as EvnoTroUiModel.Comment).userId)
            2 -> listener.onSwipeOpened(item as EvnoTroUiModel.Comment)
            else -> listener.onDeleteClick(item as EvnoTroUiModel.Comment)
        }
    }
}

/** Like toggles: the answer's (header), 1 a comment's like, 2 a comment's dislike. */
class ItemToggleListener(
    private val item: EvnoTroUiModel,
    private val adapter: EvnoTroAdapter,
    private val action: Int = 0,
) : View.OnClickListener {
    /**
     * The primary constructor defaults action to 0, which calls onAnswerLikeClick and needs no
     * cast; this adapter-first form requires an explicit code.
     */
    constructor(adapter: EvnoTroAdapter, item: EvnoTroUiModel, action: Int) : this(item, adapter, action)

    override fun onClick(view: View) {
        val listener = adapter.listener
        // Code 1 passes the comment's id and isLike to onLikeChanged, code 2 its id and isUnlike
        // to onBookmarkChanged; any other code ignores item.
        when (action) {
            1 -> (item as EvnoTroUiModel.Comment).let { listener.onLikeChanged(it.id, it.isLike) }
            2 -> (item as EvnoTroUiModel.Comment).let { listener.onBookmarkChanged(it.id, it.isUnlike) }
            else -> listener.onAnswerLikeClick()
        }
    }
}

/** A comment's menu actions: report someone else's comment, or edit one's own (reply input). */
class ItemActionListener private constructor(
    private val item: EvnoTroUiModel,
    private val adapter: EvnoTroAdapter,
    private val edit: Boolean,
) : View.OnClickListener {
    /**
     * The primary constructor is private, so argument order picks the mode: (item, adapter) sets
     * edit to false and calls onEditClick, while (adapter, item) sets it to true and calls
     * onSwipeOpened.
     */
    constructor(item: EvnoTroUiModel, adapter: EvnoTroAdapter) : this(item, adapter, false)
    constructor(adapter: EvnoTroAdapter, item: EvnoTroUiModel) : this(item, adapter, true)

    override fun onClick(view: View) {
        // The cast runs on each click, so a non-Comment item fails only when tapped.
        val comment = item as EvnoTroUiModel.Comment
        if (edit) adapter.listener.onSwipeOpened(comment) else adapter.listener.onEditClick(comment)
    }
}
