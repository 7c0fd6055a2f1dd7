/*
 * Handles a like toggle on a post: it logs a like analytics event when the avatar is in
 * ProfileCache, then launches updateLike in the feed view model's scope with its error handler.
 */
package ai.raltelio.dearmate.view.main.feed

import analytics.AnalyticsEvents
import app.feed.coroutines.updateLike
import androidx.lifecycle.viewModelScope
import data.ProfileCache
import kotlinx.coroutines.launch

class LikeToggleHandler(
    private val fragment: MainFeedFragment
): (Boolean, Int, Int) -> Unit {
    override fun invoke(like: Boolean, avatarId: Int, contentId: Int) {
        val avatar = ProfileCache.findOriginOf(avatarId)
        if (avatar != null) {
            val mateName = avatar.name
            val language = avatar.language.languageCode
            val categoryName = ProfileCache.findItem(avatar.categoryId)?.title ?: ""
            val subCategoryName = ProfileCache.findBanner(avatar.subCategoryId ?: 0)?.title
            AnalyticsEvents.logContentLike(category = categoryName, mateName = mateName, language = language,
                subCategory = subCategoryName, liked = like, contentId = contentId)
        }
        val viewModel = fragment.viewModel
        // viewModelScope ties the update to the view model's lifetime rather than the fragment
        // view's; the like flag reaches only the analytics event, since updateLike gets just the
        // view model and post id.
        viewModel.viewModelScope.launch(viewModel.errorHandler) {
            updateLike(
                viewModel = viewModel,
                postId = contentId
            )
        }
    }
}
