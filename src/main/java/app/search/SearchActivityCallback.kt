package app.search

import ai.raltelio.dearmate.view.search.SearchActivity
import analytics.AnalyticsEvents
import app.util.ActivityCompanion
import android.view.View

class SearchActivityCallback(
    private val searchActivity: SearchActivity
) : a_2() {
    override fun v(view: View) {}

    override fun p(view: View) {}

    override fun B(view: View) {}

    /**
     * Only z reacts to the view; it submits the search on the activity.
     */
    override fun z(view: View) {
        val eventName = AnalyticsEvents.eventName
        searchActivity.submitSearch()
    }
}
