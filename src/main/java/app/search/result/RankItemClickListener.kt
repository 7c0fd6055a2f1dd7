package app.search.result

import ai.raltelio.dearmate.view.todaydetail.TodayDetailActivity
import analytics.AnalyticsEvents
import app.result.model.ResultQuestionUiModel
import ui.pager.ThumbAdapter

internal class RankItemClickListener(private val fragment: SearchResultQuestionFragment) : ThumbAdapter.ItemClickListener {
    override fun onItemClick(item: ResultQuestionUiModel, position: Int) {
        // The event name and its parameters are built, but nothing is logged with them.
        val eventName = AnalyticsEvents.RANK_CLICK
        // Position is zero-based, so the first item reports rank 1.
        mapOf("rank" to position + 1)

        // The detail screen is keyed by the item's date, not its position.
        TodayDetailActivity.start(fragment.requireContext(), item.date)
    }
}
