/*
 * One view type that maps to the search keyword item layout and uses its ordinal as the type id.
 */
package app.notice.ui

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

enum class NoticeViewType : ViewType {
    ITEM;

    override fun getItemViewType(): Int = typeId
    override fun getLayoutId(): Int = layoutId

    private val layoutId = R.layout.item_search_keyword
    private val typeId = ordinal
}
