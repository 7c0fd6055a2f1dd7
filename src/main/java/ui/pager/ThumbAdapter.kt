/*
 * Binds question results and reports a tap anywhere on a row, with the item and its position, to
 * the listener. Implementers of ItemClickListener receive it as onItemClick.
 */
package ui.pager

import app.databinding.CaptionBinding
import app.result.model.ResultQuestionUiModel
import app.search.result.RankItemClickListener
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.BaseRecyclerViewAdapter.BindingViewHolder

internal class ThumbAdapter(
    listener: RankItemClickListener,
) : BaseRecyclerViewAdapter<ResultQuestionUiModel>(*ThumbItemType.values()) {
    /**
     * This assignment compiles only because RankItemClickListener is a subtype of ThumbListener.
     */
    @JvmField
    val listener: ThumbListener = listener

    interface ThumbListener {
        fun onThumbClick(item: ResultQuestionUiModel, position: Int)
    }

    /**
     * The form the search screen implements.
     */
    interface ItemClickListener : ThumbListener {
        fun onItemClick(item: ResultQuestionUiModel, position: Int)
        override fun onThumbClick(item: ResultQuestionUiModel, position: Int) = onItemClick(item, position)
    }

    override fun bindItem(
        holder: BindingViewHolder<ResultQuestionUiModel>,
        item: ResultQuestionUiModel,
        position: Int
    ) {
        super.bindItem(holder, item, position)

        when (val binding = holder.binding) {
            is CaptionBinding -> {
                // The position passed is the one captured when this row was last bound.
                binding.root.setOnClickListener {
                    listener.onThumbClick(item, position)
                }
            }
        }
    }
}
