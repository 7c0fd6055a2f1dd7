/*
 * Wraps a search keyword as a list entry whose item key is its text.
 */
package app.search.ui

import app.notice.ui.NoticeViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class SearchKeywordUiModel(
    @JvmField val text: String,
) : ListEntry {

    override fun getViewType(): ViewType = NoticeViewType.ITEM

    override fun getItemKey(): Any = text

}
