/*
 * Binds TypeUiModel comment rows with CommentViewType layouts and routes taps on TextBinding rows
 * through a DispatchClickListener built from this adapter and the row's item.
 */
package app.commentlist

import app.adapter.DispatchClickListener
import app.databinding.TextBinding
import app.ui.base.BaseRecyclerViewAdapter
import ui.typeselect.TypeUiModel

class CommentAdapter(listener: OnCommentClickListener) : BaseRecyclerViewAdapter<TypeUiModel>(*CommentViewType.values()) {

    @JvmField
    val listener: OnCommentClickListener = listener

    override fun bindItem(holder: BindingViewHolder<TypeUiModel>, item: TypeUiModel, position: Int) {
        super.bindItem(holder, item, position)
        // A fresh handler is set on each bind, so a recycled row holds its current item; other
        // binding types get no handler.
        when (val itemBinding = holder.binding) {
            is TextBinding -> {
                // 8 selects the click action of the shared listener
                itemBinding.root.setOnClickListener(DispatchClickListener(8, this, item))
            }
        }
    }

    interface OnCommentClickListener {
        fun onCommentClick(uiModel: TypeUiModel)
    }

}
