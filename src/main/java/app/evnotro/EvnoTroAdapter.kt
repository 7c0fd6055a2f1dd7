package app.evnotro

import ai.raltelio.dearmate.view.evnotro.EvnoTroItemListener
import ai.raltelio.dearmate.view.evnotro.model.EvnoTroUiModel
import app.chat3.ClickDispatcher
import app.databinding.InfoBinding2
import app.databinding.SwipeItemBinding6
import app.ui.base.BaseRecyclerViewAdapter

/**
 * HEADER rows bind InfoBinding2 and COMMENT rows bind SwipeItemBinding6, each with its own
 * listeners.
 */
class EvnoTroAdapter(itemListener: EvnoTroItemListener) :
        BaseRecyclerViewAdapter<EvnoTroUiModel>(*EvnoTroViewType.values()) {

    @JvmField
    val listener: EvnoTroListener = itemListener

    override fun bindItem(holder: BindingViewHolder, item: EvnoTroUiModel, position: Int) {
        super.bindItem(holder, item, position)
        // Listeners are rebuilt on every bind around the current item, so a recycled holder acts
        // on its new item, not the previous one. Bindings of any other type get no listeners.
        when (val itemBinding = holder.binding) {
            is InfoBinding2 -> {
                itemBinding.displayName.setOnClickListener(ItemClickListener(item, this, 0))
                itemBinding.help.setOnClickListener(ItemToggleListener(item, this))
                // 19 selects the click action of the shared listener
                itemBinding.follow.setOnClickListener(ClickDispatcher(this, 19))
            }
            is SwipeItemBinding6 -> {
                itemBinding.invite.setOnClickListener(ItemClickListener(this, item, 1))
                itemBinding.like.setOnClickListener(ItemToggleListener(this, item, 1))
                itemBinding.forward.setOnClickListener(ItemActionListener(item, this))
                itemBinding.reply.setOnClickListener(ItemClickListener(item, this, 2))
                itemBinding.comment.setOnClickListener(ItemToggleListener(this, item, 2))
                itemBinding.edit.setOnClickListener(ItemActionListener(this, item))
                itemBinding.delete.setOnClickListener(ItemClickListener(this, item, 3))
                // SwipeStateListener casts item to Comment, so a SwipeItemBinding6 row must hold a
                // Comment item.
                itemBinding.swipeLayout.setSwipeListener(SwipeStateListener(this, item))
            }
        }
    }

    /**
     * SwipeStateListener reaches onSwipeChanged through adapter.listener.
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
    }

}
