/*
 * Handles a tap on a mate profile card by opening that mate's profile screen. When ProfileCache
 * knows the mate's origin, it first sends a "mate list_mate profile" event carrying name,
 * category, language and module fields. The module type and label come from the card type and
 * label passed in. The module order, however, is always the position of "cb_shorts_recd",
 * whichever card was tapped.
 */
package main.mate.screen

import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.CardType
import analytics.ModuleLabel
import analytics.NoopEvent
import app.AppAnalytics
import data.ProfileCache
import com.amplitude.core.events.BaseEvent

class MateProfileClickHandler(
    private val fragment: MainMateFragment
) : Function3<Int, CardType, ModuleLabel, Unit> {
    override fun invoke(mateId: Int, ct: CardType, lb: ModuleLabel) {
        val groups = ProfileCache.groups
        var origin = ProfileCache.findOriginOf(mateId)

        if (origin != null) {
            val mateName = origin.name
            // A category missing from the cache is sent as an empty string, while a missing
            // sub-category title leaves the key out.
            val category = ProfileCache.findItem(origin.categoryId)?.title ?: ""
            val language = origin.language.languageCode
            val cb = ProfileCache.findBanner(origin.subCategoryId ?: 0)?.title
            val defaultOrder = AnalyticsEvents.defaultContentOrder
            val event: Any = AnalyticsEvent.MateListMateProfile
            val moduleType = ct.label
            val moduleLabel = lb.label
            // This is the 1-based position in the default labels; if the label is absent, indexOf
            // gives -1 and the order becomes 0.
            val moduleOrder = AnalyticsEvents.run {
                defaultLabels.indexOf("cb_shorts_recd") + 1
            }

            val map = mutableMapOf(
                "mate name" to mateName,
                "category" to category,
                "language" to language,
                "module type" to moduleType,
                "module label" to moduleLabel,
                "module order" to moduleOrder.toString()
            )
            if (cb != null) {
                map["sub category"] = cb
            }

            if (event !is NoopEvent) {
                val tracker = AppAnalytics.tracker
                if (tracker != null) {
                    val builder = BaseEvent()
                    builder.eventType = "mate list_mate profile"
                    builder.eventProperties = map.toMutableMap()
                    tracker.track(builder)
                }
            }
        }

        val orderType = AnalyticsEvents.defaultContentOrder
        val context = fragment.requireActivity()
        // The launch sits outside the origin check, so the profile opens even when the mate is not
        // cached.
        NewChatBotProfileActivity.launch(mateId, context)
    }
}
