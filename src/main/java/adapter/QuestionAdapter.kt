/*
 * Shows question rows through the base adapter, using all QuestionViewType values as view types.
 * After the base bind, the row's root view gets a click that passes the bound QuestionUiModel to
 * the listener.
 */
package adapter

import app.calendar.ui.QuestionUiModel
import app.question.QuestionViewType
import app.ui.base.BaseRecyclerViewAdapter

/**
 * The today-question list: one row per question; a row click hands its question to the listener.
 */
class QuestionAdapter(
    @JvmField val listener: OnQuestionClickListener
) : BaseRecyclerViewAdapter<QuestionUiModel>(*QuestionViewType.values()) {

    override fun bindItem(holder: BindingViewHolder<QuestionUiModel>, item: QuestionUiModel, position: Int) {
        super.bindItem(holder, item, position)
        // Rebuilt on every bind, so a recycled row reports its new question.
        holder.binding.root.setOnClickListener { listener.onQuestionClick(item) }
    }

    /**
     * Receives the QuestionUiModel captured when the row was bound, not one looked up by position.
     */
    interface OnQuestionClickListener {
        fun onQuestionClick(item: QuestionUiModel)
    }
}
