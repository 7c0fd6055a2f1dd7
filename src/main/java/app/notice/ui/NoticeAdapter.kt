/*
 * Binds search keyword rows through the base adapter and, on rows whose binding is
 * SubmitButtonBinding, sends submit button clicks to the listener with the item and its position.
 */
package app.notice.ui

import app.databinding.SubmitButtonBinding
import app.search.ui.SearchKeywordUiModel
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry

class NoticeAdapter(
    private val listener: OnItemClickListener,
) : BaseRecyclerViewAdapter<ListEntry>(*NoticeViewType.values()) {

    interface OnItemClickListener {
        fun onItemClick(item: SearchKeywordUiModel, position: Int)
    }

    override fun bindItem(
        holder: BindingViewHolder<ListEntry>,
        item: ListEntry,
        position: Int
    ) {
        // Every entry is cast to SearchKeywordUiModel, so any other ListEntry fails here with
        // ClassCastException.
        val keywordItem = item as SearchKeywordUiModel
        super.bindItem(holder, item, position)
        when (holder.binding) {
            is SubmitButtonBinding -> {
                holder.binding.submitButton.setOnClickListener {
                    listener.onItemClick(keywordItem, position)
                }
            }
        }
    }
}
