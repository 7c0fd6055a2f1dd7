package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import analytics.event.AnalyticsEventBuilder
import android.os.Parcelable
import app.util.CoroutineScopes

/** Coroutine launched by GuestBookViewModel.updateComment. */
internal object UpdateCommentCoroutine {
    /**
     * Saves the userComment draft, as an edit when modifiedComment is set, then clears the draft
     * and navigates.
     */
    suspend operator fun invoke(viewModel: GuestBookViewModel) {
        viewModel.onLoadingChanged(true)
        if (viewModel.state.value.modifiedComment != null) {
            // Editing an existing comment
            val value = viewModel.state.value.userComment
            val value2 = viewModel.state.value.modifiedComment
            val comment = value2!!
            val id = comment.id
            // An empty or null edit throws before anything is saved, and loading stays true.
            if (value.isNullOrEmpty()) {
                throw IllegalArgumentException("방명록을 입력해주세요.")
            }
            viewModel.updateGuestbookUseCase.repository.updateGuestbook(value, id)
        } else {
            // Writing a new comment
            val userId = viewModel.userId
            // A null userId is sent to analytics as -1.
            val otherUserId = userId ?: -1
            val defaultContentOrder = AnalyticsEvents.defaultContentOrder
            val analyticsEvent = AnalyticsEvent.OtherProfileGuestWrite
            val mapOf = mapOf(Pair(
                "other user id",
                otherUserId
            ))
            // Tracking is skipped for no-op events or when no analytics instance exists.
            if (analyticsEvent !is NoopEvent) {
                val analytics = CoroutineScopes.analytics
                if (analytics != null) {
                    val analyticsEventBuilder = BaseEvent()
                    analyticsEventBuilder.eventType = "other profile_guest write"
                    analyticsEventBuilder.eventProperties = mapOf.toMutableMap()
                    analytics.track(analyticsEventBuilder)
                }
            }
            viewModel.setGuestbookUseCase(viewModel.userId, viewModel.state.value.userComment)
        }
        try {
            val mutableStateFlow = viewModel.mutableState
            // Compare-and-set retry: if another writer changes the state in between, a fresh copy
            // is made.
            while (true) {
                val current = mutableStateFlow.value
                val state = current.copy(
                    isLoading = false,
                    userComment = "",
                    isTooltip = false,
                    modifiedComment = null
                )
                if (!mutableStateFlow.compareAndSet(current, state)) continue
                // Persisted under keyState only when the new state yields saved state.
                val parcelable: Parcelable? = state.getSavedState()
                if (parcelable != null) {
                    val savedState = parcelable
                    viewModel.savedStateHandle.set("keyState", savedState)
                }
                break
            }
        } catch (e: java.lang.Exception) {
            val error = e
            error.printStackTrace()
        }
        // Navigation fires even if the state update threw and was only logged.
        viewModel.navigationEvents.emit(kotlin.Unit)
    }
}
