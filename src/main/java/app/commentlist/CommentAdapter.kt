package app.commentlist

import app.adapter.DispatchClickListener
import app.databinding.TextBinding
import app.ui.base.BaseRecyclerViewAdapter
import ui.typeselect.TypeUiModel

class CommentAdapter(
    /**
     * Click listeners built in bindItem reach the caller through this property.
     */
    val listener: OnCommentClickListener
) : BaseRecyclerViewAdapter<TypeUiModel>(*CommentViewType.values()) {

    /**
     * super.bindItem runs first so base binding is applied before the listener is set. Only
     * TextBinding holders get a click listener; other bindings are left as the base bound them.
     */
    override fun bindItem(holder: BindingViewHolder, item: TypeUiModel, position: Int) {
        super.bindItem(holder, item, position)
        when (val itemBinding = holder.binding) {
            is TextBinding -> {
                // 8 selects the click action of the shared listener
                itemBinding.textView.setOnClickListener(DispatchClickListener(8, this, item))
            }
        }
    }

    interface OnCommentClickListener {
        fun onCommentClick(uiModel: TypeUiModel)
    }

}
