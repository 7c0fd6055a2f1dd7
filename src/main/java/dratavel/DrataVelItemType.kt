/*
 * One row kind whose layout is item_mate_answer and whose view type is its ordinal, 0.
 */
package dratavel

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

/** The one row kind of a mate's answer list: an answer card. */
enum class DrataVelItemType : ViewType {
    ITEM;

    override fun getLayoutId(): Int = R.layout.item_mate_answer

    override fun getItemViewType(): Int = ordinal
}
