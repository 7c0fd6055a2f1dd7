package ui.pager

import app.databinding.CaptionBinding
import app.result.model.ResultQuestionUiModel
import app.search.result.RankItemClickListener
import app.ui.base.BaseRecyclerViewAdapter

class ThumbAdapter(
    listener: RankItemClickListener,
) : BaseRecyclerViewAdapter<ResultQuestionUiModel>(ThumbItemType.values()) {
    /**
     * This assignment compiles only because RankItemClickListener is also a ThumbListener.
     */
    val listener: ThumbListener = listener

    interface ThumbListener {
        fun onThumbClick(item: ResultQuestionUiModel, position: Int)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        item: ResultQuestionUiModel,
        position: Int
    ) {
        super.bindItem(holder, item, position)

        when (val binding = holder.binding) {
            is CaptionBinding -> {
                // Reports the item together with its position as of this bind.
                binding.captionButton.setOnClickListener {
                    listener.onThumbClick(item, position)
                }
            }
        }
    }
}
