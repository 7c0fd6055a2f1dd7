/*
 * Routes a tap on a comment writer, or on the content's mate, to the right destination. A mate
 * opens a chat room, and a user loads a profile through the view model. The mate branch also logs
 * a mate-profile event to the analytics tracker before opening the chat.
 */
package ai.raltelio.dearmate.view.content

import analytics.AnalyticsEvent
import analytics.NoopEvent
import androidx.lifecycle.viewModelScope
import app.AppAnalytics
import data.ChatLauncher
import data.ProfileCache
import kotlinx.coroutines.launch

class ContentClickHandler(
    private val activity: ContentDetailActivity,
) : (Int?, Long?, Boolean) -> Unit {

    /**
     * Branches are checked in order: a mate's row (the content's mate) first, then a positive userId,
     * then a bare mateId. The rows pass whether the writer is a user.
     */
    override fun invoke(mateId: Int?, userId: Long?, isUser: Boolean) {
        // Example: isUser false with mateId 5 takes this branch. isUser true with userId 42 takes
        // the next. isUser true with userId 0 and mateId 5 falls to the last. Both ids null does
        // nothing.
        if (!isUser && mateId != null) {
            // This branch uses the content detail's mate for both analytics and the chat room. The
            // mateId argument is only checked for null here.
            val mateIdFromDetail = activity.viewModel.state.value.detail?.mate?.id ?: 0

            val origin = ProfileCache.findOriginOf(mateIdFromDetail)
            if (origin != null) {
                val contentId = activity.viewModel.contentId
                val mateName = origin.name
                val category = ProfileCache.findItem(origin.categoryId)?.title ?: ""
                val subCategory = ProfileCache.findBanner(origin.subCategoryId ?: 0)?.title
                val event: AnalyticsEvent = AnalyticsEvent.ContentDetailMateProfile
                val properties = mutableMapOf<String, Any?>(
                    "content id" to contentId,
                    "mate name" to mateName,
                    "category" to category,
                )
                if (subCategory != null) {
                    properties["sub category"] = subCategory
                }
                if (event !is NoopEvent) {
                    val tracker = AppAnalytics.tracker
                    if (tracker != null) {
                        val trackEvent = com.amplitude.core.events.BaseEvent()
                        trackEvent.eventType = "content detail_mate profile"
                        trackEvent.eventProperties = properties.toMutableMap()
                        tracker.track(trackEvent)
                    }
                }
            }

            activity.viewModel.state.value.detail?.mate?.let {
                // The chat opens only when ProfileCache.findMate returns a mate for that id.
                val mate = ProfileCache.findMate(null, it.id)
                if (mate != null) {
                    ChatLauncher.openChatRoom(activity, mate)
                }
            }
        } else if (userId != null && userId > 0L) {
            val model = activity.viewModel
            model.viewModelScope.launch {
                model.loadMateProfile(userId)
            }
        } else if (mateId != null) {
            // This branch is reached when userId is null, zero or negative and mateId is non-null.
            // It opens the chat for the argument's id.
            val mate = ProfileCache.findMate(null, mateId)
            if (mate != null) {
                ChatLauncher.openChatRoom(activity, mate)
            }
        }
    }
}
