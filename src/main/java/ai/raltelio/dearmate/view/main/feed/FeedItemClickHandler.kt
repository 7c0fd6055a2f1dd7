/*
 * Handles a tap on a feed post: it logs a detail-view analytics event when the post's mate is in
 * ProfileCache, then always opens the content detail screen for the post id.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import analytics.AnalyticsEvents
import app.model.Content as PostContent
import data.ProfileCache

class FeedItemClickHandler(
    private val fragment: MainFeedFragment
): (PostContent) -> Unit {
    override fun invoke(feed: PostContent) {
        val mateId = feed.mate.id
        val avatar = ProfileCache.findOriginOf(mateId)
        if (avatar != null) {
            val feedId = feed.id
            val mateName = avatar.name
            val categoryName = ProfileCache.findItem(avatar.categoryId)?.title ?: ""
            val subCategoryName = ProfileCache.findBanner(avatar.subCategoryId ?: 0)?.title
            AnalyticsEvents.logProfileContentDetailView(
                contentId = feedId, mateName = mateName,
                category = categoryName, subCategory = subCategoryName
            )
        }
        // Runs whether or not the mate was found, so a missing cache entry skips only the
        // analytics event.
        ContentDetailActivity.launch(feed.id, fragment.requireActivity())
    }
}
