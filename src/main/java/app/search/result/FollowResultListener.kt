/*
 * Routes taps on following-tab search result items to navigation, analytics and server requests,
 * keeping no state of its own. Reply, content and chat taps open other screens. A profile tap
 * sends an Amplitude event and opens a chat room if the mate's profile is cached. Bookmark and
 * like taps first log an analytics event from the cached profile, then launch the request on the
 * fragment's view model scope.
 */
package app.search.result

import ai.raltelio.dearmate.view.content.ContentDetailActivity
import ai.raltelio.dearmate.view.reply.ReplyDetailActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NonAmplitudeEvent
import androidx.lifecycle.viewModelScope
import com.amplitude.core.events.BaseEvent
import core.amplitude
import kotlinx.coroutines.launch
import data.ChatLauncher
import data.ProfileCache as MateProfile
import ui.pager.ImagePagerAdapter
import app.result.model.ResultContentUiModel

internal class FollowResultListener(
    private val fragment: SearchResultFollowFragment
) : ImagePagerAdapter.ItemListener {

    override fun onReplyClick(item: ResultContentUiModel) {
        mapOf("mate id" to item.mateId, "search type" to "following")
        ReplyDetailActivity.logCommentView(item.id, item.mateId)
        ReplyDetailActivity.launch(item.id, fragment.requireContext())
    }

    override fun onChatClick(item: ResultContentUiModel) {
        // Passes the following-tab source label and the fragment's view model along with the mate
        // id.
        ChatLauncher.openMateSelection(item.mateId, fragment.requireActivity(), fragment.childFragmentManager, "검색_팔로잉", fragment.viewModel)
    }

    override fun onProfileClick(item: ResultContentUiModel) {
        val properties = mapOf<String, Any?>("mate id" to item.mateId, "search type" to "following")
        val event: AnalyticsEvent = AnalyticsEvent.SearchMateProfile
        // Events marked as NonAmplitudeEvent are not sent to Amplitude
        if (event !is NonAmplitudeEvent) {
            amplitude?.track(BaseEvent().apply {
                eventType = "search_mate profile"
                eventProperties = properties.toMutableMap()
            })
        }
        val context = fragment.requireContext()
        // If no cached profile matches the mate id, the tap only logs the event and opens nothing.
        MateProfile.findOrigin(null, item.mateId)?.let { mate ->
            ChatLauncher.openChatRoom(context, mate)
        }
    }

    override fun onBookmarkClick(item: ResultContentUiModel) {
        // Logging is skipped when the profile isn't cached, but the bookmark request below is
        // still sent; a missing category name is logged as an empty string.
        MateProfile.findOriginOf(item.mateId)?.let { mateOrigin ->
            AnalyticsEvents.logBookmark(
                mateOrigin.name,
                MateProfile.findItem(mateOrigin.categoryId)?.name ?: "",
                mateOrigin.language.name,
                item.isBookmark
            )
        }
        val model = fragment.viewModel
        val contentId = item.id
        // viewModelScope keeps the request running past this view's lifetime; exceptions go to
        // model.errorHandler.
        model.viewModelScope.launch(model.errorHandler) {
            // The request carries only the content id; the item's current isBookmark value is
            // logged but not sent.
            UpdateBookmarkContinuation(model, contentId).run()
        }
    }

    override fun onLikeClick(item: ResultContentUiModel) {
        // As with bookmarks, logging depends on a cached profile; a null sub-category is looked up
        // as 0, and an unmatched one logs a null banner title.
        MateProfile.findOriginOf(item.mateId)?.let { mateOrigin ->
            AnalyticsEvents.logContentLike(
                MateProfile.findItem(mateOrigin.categoryId)?.name ?: "",
                mateOrigin.name,
                mateOrigin.language.name,
                MateProfile.findBanner(mateOrigin.subCategoryId ?: 0)?.title,
                item.isLike,
                item.id
            )
        }
        val model = fragment.viewModel
        val contentId = item.id
        model.viewModelScope.launch(model.errorHandler) {
            UpdateLikeContinuation(model, contentId).run()
        }
    }

    override fun onContentClick(item: ResultContentUiModel) {
        MateProfile.findOriginOf(item.mateId)?.let { mateOrigin ->
            AnalyticsEvents.logPopularContentDetailView(
                mateOrigin.name,
                MateProfile.findItem(mateOrigin.categoryId)?.name ?: ""
            )
        }
        // Opens the detail screen whether or not the view was logged.
        ContentDetailActivity.launch(item.id, fragment.requireContext())
    }
}
