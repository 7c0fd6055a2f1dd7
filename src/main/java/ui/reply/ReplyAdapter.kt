package ui.reply

import app.databinding.ItemDetailBinding
import app.myreply.model.MyReplyUiModel
import app.ui.base.BaseRecyclerViewAdapter
import ai.raltelio.dearmate.view.setting.reply.CommentClickHandler

class ReplyAdapter(
    listener: CommentClickHandler,
) : BaseRecyclerViewAdapter<MyReplyUiModel>(
    ReplyItemType.values(),
) {
    /**
     * This assignment compiles only because CommentClickHandler is also a ReplyListener.
     */
    val listener: ReplyListener = listener

    interface ReplyListener {
        fun onClick(item: MyReplyUiModel)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        item: MyReplyUiModel,
        position: Int
    ) {
        super.bindItem(holder, item, position)

        when (val binding = holder.binding) {
            is ItemDetailBinding -> {
                // A tap anywhere in the click area reports the item.
                binding.clickArea.setOnClickListener { listener.onClick(item) }
            }
        }
    }
}
