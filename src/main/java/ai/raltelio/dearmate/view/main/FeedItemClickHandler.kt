/*
 * Opens the content detail screen for a tapped feed post. When no marketing chat bot id is set, it
 * first logs a profile content detail view event, using category and sub-category titles looked up
 * from the mate's ids.
 */
package ai.raltelio.dearmate.view.main

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import analytics.AnalyticsEvents
import data.ProfileCache
import app.model.Content as PostContent

class FeedItemClickHandler(
    private val activity: NewChatBotProfileActivity
) : Function1<PostContent, Unit> {

    override fun invoke(feed: PostContent) {
        // With a marketing chat bot id set, the post opens without any analytics event.
        if (activity.viewModel.marketingChatBotId != null) {
            ContentDetailActivity.launch(feed.id, activity)
        } else {
            val mateId = feed.mate.id
            val mate = ProfileCache.findOriginOf(mateId)
            // When the cache has no mate for the post's mate id, logging is skipped but the screen
            // still opens.
            if (mate != null) {
                val categoryTitle = ProfileCache.findItem(mate.categoryId)?.title ?: ""
                val subCategoryTitle = ProfileCache.findBanner(mate.subCategoryId ?: 0)?.title
                AnalyticsEvents.logProfileContentDetailView(
                    contentId = feed.id,
                    mateName = mate.name,
                    category = categoryTitle,
                    subCategory = subCategoryTitle
                )
            }
            ContentDetailActivity.launch(feed.id, activity)
        }
    }
}
