/*
 * Handles a bookmark toggle on a content item. It logs a bookmark analytics event for the
 * content's mate when the profile cache resolves it, then asks the activity's view model to update
 * that content.
 */
package ai.raltelio.dearmate.view.main

import analytics.AnalyticsEvents
import data.ProfileCache

class ChatRoomRefreshHandler(
    private val activity: NewChatBotProfileActivity
) : Function3<Boolean, Int, Int, Unit> {
    override fun invoke(isBookmarked: Boolean, chatBotId: Int, contentId: Int) {
        val mate = ProfileCache.findOriginOf(chatBotId)
        if (mate != null) {
            // A missing category title is sent as an empty string, a missing sub-category title
            // stays null, and a null sub-category id is looked up as 0.
            AnalyticsEvents.logContentBookmark(
                category = ProfileCache.findItem(mate.categoryId)?.title ?: "",
                mateName = mate.name,
                language = mate.language.languageCode,
                subCategory = ProfileCache.findBanner(mate.subCategoryId ?: 0)?.title,
                bookmarked = isBookmarked,
                contentId = contentId
            )
        }
        // This runs even when the mate lookup returns null, so the bookmark update never waits on
        // analytics.
        activity.viewModel.updateBookmark(contentId)
    }
}
