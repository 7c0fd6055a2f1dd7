package main.mate.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import data.ChatLauncher
import data.ProfileCache

class MateItemClickHandler(
    private val fragment: MainMateFragment
) : (Int) -> Unit {

    /**
     * Analytics are sent only when findOriginOf finds the chatbot; opening the chat room depends
     * on findOrigin alone.
     */
    override fun invoke(mateId: Int) {
        val groups = ProfileCache.groups

        val basicChatBot = ProfileCache.findOriginOf(mateId)

        if (basicChatBot != null) {
            val mateName = basicChatBot.name
            val category = ProfileCache.findCategory(basicChatBot.categoryId)?.name ?: ""
            val language = basicChatBot.language.value
            // A null subCategoryId is looked up as 0; "sub category" is added only when a banner
            // title is found.
            val subCategory = ProfileCache.findBanner(basicChatBot.subCategoryId ?: 0)?.title

            val contentOrder = AnalyticsEvents.defaultContentOrder
            val event: AnalyticsEvent = AnalyticsEvent.MateListMateProfile
            val properties = mutableMapOf<String, Any?>(
                "mate name" to mateName,
                "category" to category,
                "language" to language,
            )
            if (subCategory != null) {
                properties["sub category"] = subCategory
            }
            // no-op events are never handed to the tracker
            if (event !is NoopEvent) {
                val tracker = a.a_2.r
                if (tracker != null) {
                    val trackedEvent = cd.a_2()
                    trackedEvent.L = "mate list_mate profile"
                    // The map is copied, so the sent event does not share the local properties
                    // map.
                    trackedEvent.M = properties.toMutableMap()
                    tracker.f(trackedEvent)
                }
            }
        }

        val context = fragment.requireContext()
        ProfileCache.findOrigin(mateId = mateId)?.let { mateData ->
            ChatLauncher.openChatRoom(
                context = context,
                chatBot = mateData
            )
        }
    }
}
