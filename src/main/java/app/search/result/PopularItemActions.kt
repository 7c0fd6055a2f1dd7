/*
 * Handles taps on popular search result items: a handler may log an analytics event from cached
 * profile data, then opens a screen or starts a like or bookmark coroutine on the view model's
 * scope. The fragment supplies the context, activity, fragment manager and view model at click
 * time, so handlers need it attached.
 */
package app.search.result

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.reply.ReplyDetailActivity
import ui.pager.ImagePagerAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import androidx.lifecycle.viewModelScope
import app.analyticsClient
import data.ChatLauncher
import data.ProfileCache
import kotlinx.coroutines.launch
import com.amplitude.core.events.BaseEvent
import app.result.model.ResultContentUiModel

class PopularItemActions(
    private val fragment: SearchResultPopularFragment
) : ImagePagerAdapter.Listener {

    //region Mate

    override fun onProfileClick(item: ResultContentUiModel) {

        // Log
        val mateId = item.mateId
        val properties: Map<String, Any?> = mapOf("mate id" to mateId, "search type" to "popular")
        val event: AnalyticsEvent = AnalyticsEvent.SearchMateProfile
        // Sent only when SearchMateProfile is not a NoopEvent and an analytics client exists.
        if (event !is NoopEvent) {
            analyticsClient?.track(BaseEvent().apply {
                eventType = "search_mate profile"
                eventProperties = properties.toMutableMap()
            })
        }

        // Start
        val context = fragment.requireContext()
        val mate = ProfileCache.findGroup(null, item.mateId)
        // Nothing opens if the cache holds no group for this mate id.
        if (mate != null) ChatLauncher.openChatRoom(context, mate)
    }

    override fun onMoreClick(item: ResultContentUiModel) {
        val mateId = item.mateId
        val childFragmentManager = fragment.childFragmentManager
        val activity = fragment.requireActivity()
        val model = fragment.viewModel
        ChatLauncher.openMateSelection(mateId, activity, childFragmentManager, "검색_인기", model)
    }

    //endregion

    //region Content

    override fun onContentClick(item: ResultContentUiModel) {

        // Log
        val mate = ProfileCache.findOriginOf(item.mateId)
        // A missing mate falls back to category id 0, and a missing category logs an empty name.
        val category = ProfileCache.findItem(mate?.categoryId ?: 0)
        val origin = ProfileCache.findOriginOf(item.mateId)
        // Logging needs the mate's origin in the cache, but the detail screen opens regardless.
        if (origin != null) AnalyticsEvents.logPopularContentDetailView(
            origin.name,
            category?.name ?: ""
        )

        // Start
        ContentDetailActivity.launch(item.id, fragment.requireContext())
    }

    override fun onLikeClick(item: ResultContentUiModel) {

        val mate = ProfileCache.findOriginOf(item.mateId)
        // The logged like flag is the item's value at click time, before the update below runs.
        if (mate != null) AnalyticsEvents.logContentLike(
            ProfileCache.findItem(mate.categoryId)?.name ?: "",
            mate.name,
            mate.language.value,
            ProfileCache.findBanner(mate.subCategoryId ?: 0)?.title,
            item.isLike,
            item.id
        )

        // Update
        val model = fragment.viewModel
        // Runs in the view model's scope with its errorHandler, so the call is not cancelled along
        // with the fragment's view.
        model.viewModelScope.launch(model.errorHandler) {
            updateLike(model, item.id)
        }
    }

    override fun onBookmarkClick(item: ResultContentUiModel) {

        val mate = ProfileCache.findOriginOf(item.mateId)
        if (mate != null) AnalyticsEvents.logBookmark(
            mate.name,
            ProfileCache.findItem(mate.categoryId)?.name ?: "",
            mate.language.value,
            item.isBookmark
        )

        // Update
        val model = fragment.viewModel
        // As with likes, the pre-update bookmark flag is logged, then the use case runs in a view
        // model coroutine.
        model.viewModelScope.launch(model.errorHandler) {
            updateBookmark(model, item.id)
        }
    }

    override fun onReplyClick(item: ResultContentUiModel) {

        // Event properties are built here but not tracked
        val mateId = item.mateId
        mapOf("mate id" to mateId, "search type" to "popular")
        ReplyDetailActivity.logCommentView(item.id, item.mateId)

        // Start
        val context = fragment.requireContext()
        // Opens the reply screen for this content id after the comment view is logged.
        ReplyDetailActivity.start(item.id, context)
    }

    //endregion

}
