package ui.reply

import app.R
import app.ui.base.ViewType

/**
 * One view type only; ordinal 0 is its view type id.
 */
enum class ReplyItemType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.collection_layout);

    private val index = ordinal

    override fun getItemViewType() = index
    override fun getLayoutId() = layoutId
}
