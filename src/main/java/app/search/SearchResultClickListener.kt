/*
 * Handles a click on a search keyword item by setting the search view model's keyword to the
 * item's text.
 */
package app.search

import ai.raltelio.dearmate.view.search.SearchFragment
import ai.raltelio.dearmate.view.search.SearchViewModel
import analytics.AnalyticsEvents
import app.notice.ui.NoticeAdapter
import app.search.ui.SearchKeywordUiModel

class SearchResultClickListener(
    private val fragment: SearchFragment
) : NoticeAdapter.OnItemClickListener {
    override fun onItemClick(item: SearchKeywordUiModel, position: Int) {
        val eventName = AnalyticsEvents.eventName
        // Rank is one-based, so position 0 gives rank 1.
        mapOf("rank" to position + 1)
        fragment.viewModel.updateKeyword(item.text)
    }
}
