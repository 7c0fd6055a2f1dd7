/*
 * Saves the comment being typed: when state holds a modifiedComment it edits that comment,
 * otherwise it logs an analytics event and writes a new one. Afterwards it clears the typed text,
 * tooltip and edit target, ends loading in the same state copy, and emits on navigationEvents so
 * the screen can move on.
 */
package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent

/** Coroutine launched by GuestBookViewModel.updateComment. */
internal object UpdateCommentCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel) {
        viewModel.onLoadingChanged(true)
        if (viewModel.state.value.modifiedComment != null) {
            // Editing an existing comment
            val value = viewModel.state.value.userComment
            val value2 = viewModel.state.value.modifiedComment
            val comment = value2!!
            val id = comment.id
            // Both null and "" stop the edit with an IllegalArgumentException before the
            // repository is called, so the state reset and navigation event below are skipped.
            if (value.isNullOrEmpty()) {
                throw IllegalArgumentException("방명록을 입력해주세요.")
            }
            viewModel.updateGuestbookUseCase.repository.updateGuestbook(value, id)
        } else {
            // Writing a new comment
            val userId = viewModel.userId
            // A null userId is reported as -1 in the event properties.
            val otherUserId = userId ?: -1
            val defaultContentOrder = AnalyticsEvents.defaultContentOrder
            val analyticsEvent = AnalyticsEvent.OtherProfileGuestWrite
            val mapOf = mapOf(Pair(
                "other user id",
                otherUserId
            ))
            // The event is sent only when it is not a NoopEvent and a tracker is set; if either
            // check fails the comment is still written, just without tracking.
            if (analyticsEvent !is NoopEvent) {
                val analytics = AppAnalytics.tracker
                if (analytics != null) {
                    val analyticsEventBuilder = BaseEvent()
                    analyticsEventBuilder.eventType = "other profile_guest write"
                    analyticsEventBuilder.eventProperties = mapOf.toMutableMap()
                    analytics.track(analyticsEventBuilder)
                }
            }
            viewModel.setGuestbookUseCase(viewModel.userId, viewModel.state.value.userComment)
        }
        viewModel.updateState {
            copy(
                isLoading = false,
                userComment = "",
                isTooltip = false,
                modifiedComment = null
            )
        }
        viewModel.navigationEvents.emit(kotlin.Unit)
    }
}
