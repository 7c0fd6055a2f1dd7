/*
 * Supplies the feedback sheet's list with its single row kind: view type 0, its ordinal, and
 * layout item_feedback_button.
 */
package app.chat4

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

/**
 * The one row kind of the feedback sheet's rating buttons.
 */
enum class FeedbackButtonViewType(
    @LayoutRes
    private val layoutId: Int
) : ViewType {
    ITEM(R.layout.item_feedback_button);

    override fun getItemViewType(): Int = ordinal

    override fun getLayoutId(): Int = layoutId
}
