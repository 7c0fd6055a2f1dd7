/*
 * Holds the guestbook screen's state and turns it into rows. Each user action launches a coroutine
 * object that receives this view model and works through its use cases, state and event flows, and
 * most of them run under errorHandler. Guestbook and report events from elsewhere edit the loaded
 * comment list in place by index. The comments flow then re-derives the visible rows whenever that
 * list changes.
 */
package ai.raltelio.dearmate.view.guestbook

import android.os.Parcelable
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.BlockUseCase
import app.domain.user.CommentLikeUseCase
import app.domain.user.DeleteGuestbookUseCase
import app.domain.user.FetchGuestbookEventUseCase
import app.domain.user.GetUserListUseCase
import app.domain.user.GetUserProfileUseCase
import app.domain.user.SetGuestbookUseCase
import app.domain.user.UpdateGuestbookUseCase
import app.guestbook.DeleteCommentCoroutine
import app.guestbook.GetCommentsCoroutine
import app.guestbook.GetUserProfileCoroutine
import app.guestbook.RemoveBlockCoroutine
import app.guestbook.ReportCoroutine
import app.guestbook.UpdateCommentCoroutine
import app.guestbook.UpdateCommentLikeCoroutine
import app.guestbook.UpdateCommentUnlikeCoroutine
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import app.model.ChatRole
import app.model.Comment
import app.model.CommentAction
import app.model.ReportAction
import app.model.ReportType2
import app.model.User2
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.GuestBookUiModel
import util.formatTime

/**
 * 방명록: the entries of a user's guestbook (the signed-in user's own when no "USER_ID" is given),
 * writing and editing one's own entry, deleting, like/unlike, report, and opening a writer's profile.
 */
class GuestBookViewModel(
    stateHandle: SavedStateHandle,
    val getGuestbookUseCase: GetUserListUseCase,
    val setGuestbookUseCase: SetGuestbookUseCase,
    val updateGuestbookUseCase: UpdateGuestbookUseCase,
    val deleteGuestbookUseCase: DeleteGuestbookUseCase,
    val blockUseCase: BlockUseCase,
    val setReportUseCase: RepositoryInvoker,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val commentLikeV2UseCase: CommentLikeUseCase,
    fetchGuestbookEventUseCase: FetchGuestbookEventUseCase,
    fetchReportEventUseCase: MateFlowSource,
) : BaseViewModel<GuestBookViewModel.GuestBookState>(stateHandle) {

    /**
     * [modifiedComment] is the own entry being edited (the tooltip shows while one is); the input
     * holds [userComment].
     */
    data class GuestBookState(
        @JvmField val isLoading: Boolean = false,
        val comments: List<Comment> = emptyList(),
        @JvmField val userComment: String = "",
        @JvmField val isEnableComment: Boolean = false,
        @JvmField val isTooltip: Boolean = false,
        val modifiedComment: Comment? = null,
    ) : BaseViewModel.ViewState {
        /**
         * Returns null, so no part of the state is handed out for saving.
         */
        override fun getSavedState(): Parcelable? = null
    }

    /**
     * Read once from the saved state. Insert events are applied only when their userId equals this
     * value.
     */
    val userId: Long? = stateHandle["USER_ID"]

    /**
     * Each Mutable flow is written by the coroutine objects and exposed read-only beside it. With
     * no replay, an event emitted while nobody collects is lost.
     */
    val navigationEvents = MutableSharedFlow<Unit>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()
    val reportEvents = MutableSharedFlow<Unit>()
    val reportEventsFlow = reportEvents.asSharedFlow()
    /** A writer's profile, fetched to open the profile screen. */
    val deleteEvents = MutableSharedFlow<Triple<User2, List<Comment>, Int>>()
    val deleteEventsFlow = deleteEvents.asSharedFlow()
    /** The writer is blocked: the screen offers to unblock. */
    val blockEvents = MutableSharedFlow<Long>()
    val blockEventsFlow = blockEvents.asSharedFlow()

    /**
     * Rows change only when the comments list changes: distinctUntilChangedBy skips updates such
     * as loading or typing. Hidden comments are dropped. Eagerly starts collecting at once, so the
     * value is current before the screen subscribes.
     */
    @JvmField
    val comments: StateFlow<List<GuestBookUiModel>> = state
        .distinctUntilChangedBy { it.comments }
        .map { state -> state.comments.filter { !it.isHidden }.map { it.toUiModel() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Starts the first load as a refresh, before the event collectors below are launched.
        loadComments(true)

        // An insert is prepended only for this guestbook's owner. A delete marks the entry through
        // SetItemFlagTrueUpdate and a modify replaces its text; both are skipped when the id is
        // not in the loaded list.
        fetchGuestbookEventUseCase.observeEvents().onEach { action ->
            when (action) {
                is CommentAction.Insert -> if (action.userId == userId) updateState(PrependItemUpdate(action.comment))
                is CommentAction.Delete -> indexOf(action.commentId)?.let { updateState(SetItemFlagTrueUpdate(it)) }
                is CommentAction.Modify -> indexOf(action.commentId)?.let { updateState(SetItemTextUpdate(it, action.comment)) }
            }
        }.launchIn(viewModelScope)

        // A guestbook report marks the entry the same way a delete does; reports of other types
        // are ignored.
        fetchReportEventUseCase.observeMates().onEach { action: ReportAction.AddReport ->
            if (action.type == ReportType2.GUESTBOOK) indexOf(action.commentId)?.let { updateState(SetItemFlagTrueUpdate(it)) }
        }.launchIn(viewModelScope)
    }

    /**
     * The index of the comment with this id, or null instead of -1 when it is not loaded. For
     * example, ids [7, 4] give 1 for 4 and null for 9.
     */
    private fun indexOf(commentId: Int) = state.value.comments.indexOfFirst { it.id == commentId }.takeIf { it > -1 }

    /**
     * The writer is the user for ChatRole.USER and the mate otherwise, with empty strings for
     * missing names or images. A false status shows the fixed deleted-comment text and sets
     * isDeleted. likeTag leaves out the count at zero and includes it otherwise, so 3 likes read
     * 좋아요 3개. A missing user id becomes -1 and a null isMine becomes false.
     */
    private fun Comment.toUiModel() = GuestBookUiModel(
        id = id,
        name = (if (publisherType == ChatRole.USER) user?.nickname else mateInfo?.name) ?: "",
        profile = (if (publisherType == ChatRole.USER) user?.profileImage else mateInfo?.profileImage) ?: "",
        time = createdAt.formatTime(),
        content = if (status) comment else "삭제된 댓글입니다.",
        likeTag = if (likeCount == 0) "좋아요" else "좋아요 ${likeCount}개",
        dislikeTag = buildSpannedString { if (isUnlike) bold { append("싫어요") } else append("싫어요") },
        isLike = isLike,
        isHidden = isHidden,
        isMine = isMine ?: false,
        isUnlike = isUnlike,
        isDrawerOpened = isOpened,
        userId = user?.userId ?: -1L,
        isDeleted = !status,
        mateId = mateId,
        publisherType = publisherType,
    )

    override fun getInitialState() = GuestBookState()

    /**
     * Only the loading flag of the state changes.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Each action below only launches its coroutine object in viewModelScope; the work and the
     * state changes happen inside that object.
     */
    fun loadComments(isRefresh: Boolean) = viewModelScope.launch(errorHandler) { GetCommentsCoroutine(this@GuestBookViewModel, isRefresh) }

    /** Writes the typed entry, or saves the edit of [GuestBookState.modifiedComment]. */
    fun updateComment() = viewModelScope.launch(errorHandler) { UpdateCommentCoroutine(this@GuestBookViewModel) }

    /** Leaves editing: the tooltip goes and the next send writes a new entry. */
    fun cancelEdit() = updateState { copy(isTooltip = false, modifiedComment = null) }

    fun deleteComment(commentId: Int) = viewModelScope.launch(errorHandler) { DeleteCommentCoroutine(this@GuestBookViewModel, commentId) }

    fun report(userId: Long, commentId: Int) = viewModelScope.launch(errorHandler) { ReportCoroutine(this@GuestBookViewModel, userId, commentId) }

    fun like(item: GuestBookUiModel) = viewModelScope.launch(errorHandler) { UpdateCommentLikeCoroutine(this@GuestBookViewModel, item) }

    fun unlike(item: GuestBookUiModel) = viewModelScope.launch(errorHandler) { UpdateCommentUnlikeCoroutine(this@GuestBookViewModel, item) }

    fun getUserProfile(userId: Long) = viewModelScope.launch { GetUserProfileCoroutine(this@GuestBookViewModel, userId) }

    fun removeBlock(userId: Long) = viewModelScope.launch(errorHandler) { RemoveBlockCoroutine(this@GuestBookViewModel, userId) }
}
