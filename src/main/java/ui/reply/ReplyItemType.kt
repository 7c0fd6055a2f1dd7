/*
 * One view type, id 0 from its ordinal, bound to the my-reply item layout.
 */
package ui.reply

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

enum class ReplyItemType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.item_my_reply);

    private val index = ordinal

    override fun getItemViewType() = index
    override fun getLayoutId() = layoutId
}
