/*
 * Maps each row kind to its layout and uses the ordinal as the view type.
 */
package feedlist

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

/**
 * The rows of a question's answer list: the signed-in user's own answer, another user's, a mate's,
 * and the question header.
 */
enum class FeedItemType(private val layoutId: Int) : ViewType {
    MINE(R.layout.item_today_question_mine),
    USER(R.layout.item_today_question_user),
    MATE(R.layout.item_today_question_mate),
    HEADER(R.layout.item_today_question_header);

    override fun getLayoutId(): Int = layoutId

    /**
     * Ordinals follow declaration order, from MINE 0 to HEADER 3, so reordering the entries
     * renumbers the view types.
     */
    override fun getItemViewType(): Int = ordinal
}
