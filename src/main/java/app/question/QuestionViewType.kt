/*
 * A single row type whose item view type is its ordinal, so ITEM maps to 0.
 */
package app.question

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

/**
 * The question rows of the question list.
 */
enum class QuestionViewType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.item_today_list);

    override fun getLayoutId(): Int = layoutId

    override fun getItemViewType(): Int = ordinal
}
