/*
 * Drives a user's profile detail screen by holding a ProfileDetailState and filling it either from
 * a remote fetch by user id or from a profile passed in the saved state. In init, collectors on
 * the state turn its mates and comments into FollowerUiModel and CommentUiModel lists each time
 * those lists change, and views read these derived flows rather than the raw state. Guestbook and
 * report event streams patch the comment list by id for as long as the view model lives. One-off
 * actions such as opening a chat go out through shared flows, and Checker calls are forwarded to
 * the injected chattingRoomGenerator.
 */
package ai.raltelio.dearmate.view.profile

import android.os.Parcelable
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import data.Checker
import app.domain.user.BlockUseCase
import app.domain.user.CommentLikeUseCase
import app.domain.user.DeleteGuestbookUseCase
import app.domain.user.FetchGuestbookEventUseCase
import app.domain.user.GetUserProfileUseCase
import app.domain.user.SetGuestbookUseCase
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import app.model.ChatRole
import app.model.CommentAction
import app.model.ReportType2
import app.model.User2
import app.profiledetail.getUserFromRemote
import app.profiledetail.getUserProfile
import app.profiledetail.removeBlock
import app.profiledetail.setBlock
import app.profiledetail.updateCommentLike
import app.profiledetail.updateCommentUnlike
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.sorting.TimeComparator
import app.sorting.TitleComparator
import app.model.Comment
import app.model.Mate
import app.model.ReportAction
import ui.model.CommentUiModel
import ui.model.FollowerUiModel
import util.formatTime

/**
 * Implements Checker by delegating each of its members to chattingRoomGenerator, so callers can
 * use the view model itself as a Checker.
 */
class ProfileDetailViewModel(
    stateHandle: SavedStateHandle,
    val blockUseCase: BlockUseCase,
    deleteCommentUseCase: DeleteGuestbookUseCase,
    setReportUseCase: RepositoryInvoker,
    val getUserProfileUseCase: GetUserProfileUseCase,
    setGuestbookUseCase: SetGuestbookUseCase,
    val commentLikeV2UseCase: CommentLikeUseCase,
    fetchReportEventUseCase: MateFlowSource,
    fetchGuestbookEventUseCase: FetchGuestbookEventUseCase,
    private val chattingRoomGenerator: Checker,
) : BaseViewModel<ProfileDetailViewModel.ProfileDetailState>(stateHandle), Checker by chattingRoomGenerator {

    /**
     * Immutable screen state: changes go through updateState, and the collectors in init react
     * only when mates or comments differ by equality from the previous state.
     */
    data class ProfileDetailState(
        @JvmField val isLoading: Boolean,
        val userId: Long?,
        @JvmField val userImage: String?,
        @JvmField val userName: String?,
        @JvmField val userIntro: String?,
        @JvmField val userNotice: String?,
        @JvmField val userMateTag: CharSequence?,
        val mates: List<Mate>,
        val comments: List<Comment>,
        val isBlocked: Boolean,
        @JvmField val userComment: String,
        @JvmField val isEnableComment: Boolean
    ) : BaseViewModel.ViewState {

        /**
         * Empty starting state with no user and no lists, a blank comment draft and commenting
         * disabled.
         */
        constructor() : this(
            isLoading = false, userId = null,
            userImage = null,
            userName = null,
            userIntro = null,
            userNotice = null,
            userMateTag = null,
            mates = emptyList(),
            comments = emptyList(),
            isBlocked = false,
            userComment = "",
            isEnableComment = false
        )

        /**
         * Only the loading flag and the header texts are parcelled; userId, both lists, the block
         * flag, the comment draft and isEnableComment are not written to the saved bundle.
         */
        override fun getSavedState(): Parcelable? = SavedState(
            isLoading = isLoading,
            userImage = userImage,
            uerIntro = userIntro,
            userMateTag = userMateTag,
            userName = userName,
            userNotice = userNotice
        )

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val userImage: String?,
            val userName: String?,
            val uerIntro: String?,
            val userNotice: String?,
            val userMateTag: CharSequence?,
        ) : Parcelable
    }

    /**
     * Backing list written only by the mates collector in init and exposed read-only through
     * mates.
     */
    private val matesState = MutableStateFlow(listOf<FollowerUiModel>())
    @JvmField
    val mates = matesState.asStateFlow()

    /**
     * Backing list written only by the comments collector in init, so it never holds more than
     * three entries.
     */
    private val commentsState = MutableStateFlow(listOf<CommentUiModel>())
    @JvmField
    val comments = commentsState.asStateFlow()

    /** A mate of the list was tapped: its name and id, to open the chat. */
    val openChatEvents = MutableSharedFlow<Pair<String, Int>>()
    val openChat = openChatEvents.asSharedFlow()

    /** A guestbook entry was reported. */
    val errorEvents = MutableSharedFlow<Unit>()
    val error = errorEvents.asSharedFlow()

    /** A writer's profile was fetched, to open it. */
    val guestbookActions = MutableSharedFlow<Triple<User2, List<Comment>, Int>>()
    val openProfile = guestbookActions.asSharedFlow()

    /** The writer's profile is closed to this user (409): its id, to offer unblocking. */
    val blockActions = MutableSharedFlow<Long>()
    val reported = blockActions.asSharedFlow()

    override fun getInitialState(): ProfileDetailState = ProfileDetailState()
    /**
     * Mirrors the base class's loading signal into the isLoading field so the view sees it through
     * state.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /** Reports (blocks) the shown user; the screen then closes the profile. */
    suspend fun report() = setBlock()

    suspend fun unblock(userId: Long) = removeBlock(userId)

    /**
     * Failures of the like call go to errorHandler instead of escaping the launched coroutine.
     */
    fun likeComment(comment: CommentUiModel) = viewModelScope.launch(errorHandler) { updateCommentLike(comment) }

    fun unlikeComment(comment: CommentUiModel) = viewModelScope.launch(errorHandler) { updateCommentUnlike(comment) }

    fun openProfile(userId: Long) = viewModelScope.launch { getUserProfile(userId) }

    /**
     * MutableSharedFlow() has no replay and no buffer, so emit waits for the current collectors,
     * and an event sent while nothing collects is dropped.
     */
    fun openChat(mate: FollowerUiModel) = viewModelScope.launch { openChatEvents.emit(mate.name to mate.id) }

    init {
        // A user id in the saved state takes priority and starts a remote fetch; the passed-in
        // profile triple is applied only when no id is present. The ?: run branch cannot follow a
        // launch, because launch always returns a non-null Job.
        val profileDetailHeader = stateHandle.get<Triple<User2, List<Comment>, Int>>("StateProfile")
        val userId = stateHandle.get<Long>("StateUserId")
        userId?.let {
            viewModelScope.launch(errorHandler) {
                getUserFromRemote(it)
            }
        } ?: run {
            profileDetailHeader?.let { updateState(BuildProfileHeaderState(it)) }
        }

        // Mates are re-sorted with TimeComparator and mapped again only when the mates list itself
        // changes, not on every state update.
        state.distinctUntilChangedBy { it.mates }.onEach { currentState ->
            matesState.emit(
                currentState.mates.sortedWith(TimeComparator()).map {
                    FollowerUiModel(it.id, it.profileImage, it.name, it.sendbirdId)
                }
            )
        }.launchIn(viewModelScope)

        // Example: five comments with one hidden are sorted with TitleComparator, the hidden one
        // is dropped, and take(3) keeps the first three of the remaining four in comparator order.
        state.distinctUntilChangedBy { it.comments }.onEach { currentState ->
            // Only the first three visible comments are shown on the profile.
            commentsState.emit(
                currentState.comments.sortedWith(TitleComparator())
                    .filter { !it.isHidden }
                    .take(3)
                    .map {
                        // Image and name follow publisherType: USER takes the user's image and
                        // nickname, any other role takes the mateInfo's, and a missing source
                        // yields an empty string. A comment whose status is false shows a fixed
                        // deleted notice and is flagged isDeleted. A likeCount of 0 gives the bare
                        // label, while 5 gives the label followed by "5개". A missing user gives
                        // userId -1.
                        CommentUiModel(
                            id = it.id,
                            img = when (it.publisherType) {
                                ChatRole.USER -> it.user?.profileImage
                                else -> it.mateInfo?.profileImage
                            } ?: "",
                            name = when (it.publisherType) {
                                ChatRole.USER -> it.user?.nickname
                                else -> it.mateInfo?.name
                            } ?: "",
                            time = it.createdAt.formatTime(),
                            content = if (it.status) it.comment else "삭제된 댓글입니다.",
                            likeTag = if (it.likeCount == 0) "좋아요" else "좋아요 ${it.likeCount}개",
                            dislikeTag = buildSpannedString {
                                // The dislike label has the same text either way and is bolded
                                // only when isUnlike is set.
                                if (it.isUnlike) bold { append("싫어요") } else append("싫어요")
                            },
                            isLike = it.isLike,
                            isMine = it.isMine ?: false,
                            isUnlike = it.isUnlike,
                            isDrawerOpened = it.isOpened,
                            userId = it.user?.userId ?: -1L,
                            isDeleted = !it.status,
                            mateId = it.mateId,
                            publisherType = it.publisherType
                        )
                    }
            )
        }.launchIn(viewModelScope)

        // Events patch the full comments list in state, not the three shown; the comments
        // collector then rebuilds the visible slice.
        fetchGuestbookEventUseCase.observeEvents().onEach { action ->
            when (action) {
                is CommentAction.Insert -> {
                    // The insert is applied only when the event's userId equals the shown
                    // profile's userId as it stands when the event arrives.
                    if (action.userId == state.value.userId) {
                        updateState(AddItemState(action.comment))
                    }
                }
                is CommentAction.Delete -> {
                    // Looks up by id; a result of -1 means the comment is not loaded on this
                    // screen, and the event is ignored.
                    val current = state.value.comments.indexOfFirst {
                        it.id == action.commentId
                    }
                    if (current > -1) {
                        updateState(ResetItemFlagsState(current))
                    }
                }
                is CommentAction.Modify -> {
                    // Same lookup as for Delete: the new text is applied only at the index found.
                    val current = state.value.comments.indexOfFirst {
                        it.id == action.commentId
                    }
                    if (current > -1) {
                        updateState(SetItemTextState(current, action.comment))
                    }
                }
            }
        }.launchIn(viewModelScope)

        fetchReportEventUseCase.observeMates().onEach { action ->
            when (action) {
                is ReportAction.AddReport -> {
                    // Only reports of type GUESTBOOK change this screen; the reported comment is
                    // removed by its index in the full list.
                    if (action.type == ReportType2.GUESTBOOK) {
                        val current = state.value.comments.indexOfFirst {
                            it.id == action.commentId
                        }
                        if (current > -1) {
                            updateState(RemoveItemState(current))
                        }
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }


}
