/*
 * One view type, id 0 from its ordinal, bound to the search-mate item layout.
 */
package ui.pager

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

enum class ActionItemType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.item_search_mate);

    private val index = ordinal

    override fun getItemViewType() = index
    override fun getLayoutId() = layoutId
}
