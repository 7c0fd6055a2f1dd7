/*
 * Handles a bookmark toggle on a post: it logs a bookmark analytics event when the avatar is in
 * ProfileCache, then launches updateBookmark in the feed view model's scope with its error
 * handler.
 */
package ai.raltelio.dearmate.view.main.feed

import analytics.AnalyticsEvents
import app.feed.coroutines.updateBookmark
import androidx.lifecycle.viewModelScope
import data.ProfileCache
import kotlinx.coroutines.launch

class ReactionToggleHandler(
    private val fragment: MainFeedFragment
): (Boolean, Int, Int) -> Unit {
    override fun invoke(bookmark: Boolean, avatarId: Int, contentId: Int) {
        val avatar = ProfileCache.findOriginOf(avatarId)
        if (avatar != null) {
            val categoryName = ProfileCache.findItem(avatar.categoryId)?.title ?: ""
            val mateName = avatar.name
            val language = avatar.language.languageCode
            val subCategoryName = ProfileCache.findBanner(avatar.subCategoryId ?: 0)?.title
            AnalyticsEvents.logContentBookmark(category = categoryName, mateName = mateName, language = language,
                subCategory = subCategoryName, bookmarked = bookmark, contentId = contentId)
        }
        val viewModel = fragment.viewModel
        // The bookmark flag reaches only the analytics event, since updateBookmark gets just the
        // view model and post id; the launch runs for the view model's lifetime rather than the
        // view's.
        viewModel.viewModelScope.launch(viewModel.errorHandler) {
            updateBookmark(
                viewModel = viewModel,
                postId = contentId
            )
        }
    }
}
