/*
 * Handles drawable touches on a text view in the search activity. Only a touch on the right
 * drawable acts, by submitting the search; the handler-clear, left, bottom and top touches do
 * nothing.
 */
package app.search

import ai.raltelio.dearmate.view.search.SearchActivity
import analytics.AnalyticsEvents
import app.util.ActivityCompanion
import android.view.View
import android.widget.TextView
import callback.ClearTouchActionCallback

class SearchActivityCallback(
    private val searchActivity: SearchActivity
) : ClearTouchActionCallback {
    override fun onHandlerClearTouch() {}

    override fun onLeftDrawableTouch(view: TextView) {}

    override fun onBottomDrawableTouch(view: TextView) {}

    override fun onTopDrawableTouch(view: TextView) {}

    override fun onRightDrawableTouch(view: TextView) {
        val eventName = AnalyticsEvents.eventName
        searchActivity.submitSearch()
    }
}
