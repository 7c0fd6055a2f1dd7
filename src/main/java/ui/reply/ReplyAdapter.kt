/*
 * Binds reply items and forwards a tap on a whole row to the listener. Implementers of
 * OnItemClickListener receive it as onItemClick through the default onClick.
 */
package ui.reply

import app.databinding.ItemDetailBinding
import app.myreply.model.MyReplyUiModel
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.BaseRecyclerViewAdapter.BindingViewHolder
import ai.raltelio.dearmate.view.setting.reply.CommentClickHandler

internal class ReplyAdapter(
    listener: CommentClickHandler,
) : BaseRecyclerViewAdapter<MyReplyUiModel>(
    *ReplyItemType.values(),
) {
    /**
     * This assignment compiles only because CommentClickHandler is a subtype of ReplyListener.
     */
    @JvmField
    val listener: ReplyListener = listener

    interface ReplyListener {
        fun onClick(item: MyReplyUiModel)
    }

    /**
     * The form the my-reply screen implements.
     */
    interface OnItemClickListener : ReplyListener {
        fun onItemClick(item: MyReplyUiModel)
        override fun onClick(item: MyReplyUiModel) = onItemClick(item)
    }

    override fun bindItem(
        holder: BindingViewHolder<MyReplyUiModel>,
        item: MyReplyUiModel,
        position: Int
    ) {
        super.bindItem(holder, item, position)

        when (val binding = holder.binding) {
            is ItemDetailBinding -> {
                // The listener is set again on each bind, so the click reports the item the row
                // currently shows.
                binding.root.setOnClickListener { listener.onClick(item) }
            }
        }
    }
}
