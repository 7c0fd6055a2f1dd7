/*
 * Handles a tap on a feed card by opening its content detail screen with the feed id. Before that,
 * it looks up the card's originating chatbot in ProfileCache. Only when that lookup succeeds does
 * it send a "content detail_view" event with category, sub-category and module data. A missing
 * origin or a null tracker skips tracking but never blocks navigation.
 */
package main.mate.screen

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import app.chatbot.model.FeedItem
import app.model.ChatBot
import app.AppAnalytics
import data.ProfileCache
import com.amplitude.core.events.BaseEvent

class FeedItemClickHandler(private val fragment: MainMateFragment) :
    (FeedItem) -> Unit {
    override fun invoke(feed: FeedItem) {
        val groups = ProfileCache.groups

        var origin: ChatBot.BasicChatBot? = ProfileCache.findOriginOf(feed.chatBotId)

        if (origin != null) {
            val category = origin.categoryId
            val chatNameId = feed.feedId
            val mateName = feed.chatBotName
            // A category with no cached item is sent as an empty string rather than omitted.
            val cb = ProfileCache.findItem(category)?.title.orEmpty()
            val subcategory = origin.subCategoryId
            // A null sub-category id is looked up as 0. The "sub category" key is added below only
            // when that lookup yields a title.
            val sub = ProfileCache.findBanner(subcategory ?: 0)?.title
            val selectPage = "메이트 리스트"
            val contentOrderType = AnalyticsEvents.defaultContentOrder

            val event: Any = AnalyticsEvent.ContentDetailView
            val map = mutableMapOf(
                "content id" to chatNameId,
                "content order type" to contentOrderType,
                "mate name" to mateName,
                "category" to cb,
                "select page" to selectPage
            )
            if (sub != null) {
                map["sub category"] = sub
            }
            // indexOf is zero-based, so adding 1 gives a 1-based module order; "feed_slimcard" at
            // index 4 is reported as "5".
            val moduleOrder = AnalyticsEvents.defaultLabels.indexOf("feed_slimcard") + 1
            if (moduleOrder >= 0) {
                map["module type"] = "feed_slimcard"
                map["module label"] = "feed"
                map["module order"] = moduleOrder.toString()
            }

            if (event !is NoopEvent) {
                val tracker = AppAnalytics.tracker
                if (tracker != null) {
                    val builder = BaseEvent()
                    builder.eventType = "content detail_view"
                    builder.eventProperties = map.toMutableMap()
                    tracker.track(builder)
                }
            }
        }

        ContentDetailActivity.launch(feed.feedId, fragment.requireActivity())
    }
}
