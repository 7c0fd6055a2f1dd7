package ai.raltelio.dearmate.view.profile

import android.os.Parcelable
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import chat.ChatRoomGenerator
import common.ProfileDetailHeader
import domain.BlockUseCase
import domain.CommentLikeUseCase
import domain.FetchGuestbookEventUseCase
import app.domain.user.GetUserProfileUseCase
import app.domain.user.SetGuestbookUseCase
import guestbook.GuestbookActionUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.sorting.TimeComparator
import app.sorting.TitleComparator
import app.model.Comment
import ai.raltelio.dearmate.view.profile.GuestBookAllAction
import app.model.Mate
import model.PublisherType
import app.model.ReportAction
import model.ReportType
import report.FetchMateEventUseCase
import report.ReportActionUseCase
import ui.model.CommentUiModel
import ui.model.FollowerUiModel
import util.formatTime

class ProfileDetailViewModel(
    stateHandle: SavedStateHandle,
    private val blockUseCase: BlockUseCase,
    deleteCommentUseCase: GuestbookActionUseCase,
    setReportUseCase: ReportActionUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    setGuestbookUseCase: SetGuestbookUseCase,
    private val commentLikeV2UseCase: CommentLikeUseCase,
    fetchReportEventUseCase: FetchMateEventUseCase,
    fetchGuestbookEventUseCase: FetchGuestbookEventUseCase,
    private val chattingRoomGenerator: ChatRoomGenerator,
) : BaseViewModel<ProfileDetailViewModel.ProfileDetailState>(stateHandle), ChatRoomGenerator by chattingRoomGenerator {

    data class ProfileDetailState(
        val isLoading: Boolean,
        val userId: Long?,
        val userImage: String?,
        val userName: String?,
        val userIntro: String?,
        val userNotice: String?,
        val userMateTag: CharSequence?,
        val mates: List<Mate>,
        val comments: List<Comment>,
        val isBlocked: Boolean,
        val userComment: String,
        val isEnableComment: Boolean
    ) : BaseViewModel.ViewState {

        /**
         * Empty starting state: not loading, no user, no lists, comments disabled.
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
         * Maps to the parcelable subset written to the saved state handle.
         */
        override fun getSavedState(): SavedState = SavedState(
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
     * Sorted, UI-ready copies derived from state; written only by the collectors in init.
     */
    private val matesState = MutableStateFlow(listOf<FollowerUiModel>())
    val mates = matesState.asStateFlow()

    private val commentsState = MutableStateFlow(listOf<CommentUiModel>())
    val comments = commentsState.asStateFlow()

    private val mateActionsState = MutableSharedFlow<GuestBookAllAction>()
    val mateActions = mateActionsState.asSharedFlow()
    private val commentActionsState = MutableSharedFlow<GuestBookAllAction>()
    val commentActions = commentActionsState.asSharedFlow()

    val guestbookActions = MutableSharedFlow<GuestBookAllAction>()
    val guestbookActionsFlow = guestbookActions.asSharedFlow()

    val reportActions = MutableSharedFlow<ReportAction>()
    val reportActionsFlow = reportActions.asSharedFlow()

    override fun getInitialState(): ProfileDetailState = ProfileDetailState()
    override fun onLoadingChanged(isLoading: Boolean) {
        // A failure here is only printed, so a loading change never throws to the caller.
        try {
            val newState = mutableState.updateAndGet { currentState: ProfileDetailState ->
                currentState.copy(isLoading = isLoading)
            }
            // Only the header fields survive in "keyState"; mates, comments, userId and the
            // comment draft are not saved and must be reloaded.
            newState.getSavedState()?.let { state -> savedStateHandle["keyState"] = state }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Forwards explicitly to the delegate instead of relying on the class delegation.
     */
    override suspend fun isAllowed(mateNo: Int, mateType: Int): Boolean {
        return chattingRoomGenerator.isAllowed(mateNo, mateType)
    }

    init {
        val profileDetailHeader = stateHandle.get<ProfileDetailHeader>("StateProfile")
        val userId = stateHandle.get<Long>("StateUserId")
        // A user id takes precedence; the passed header is only used to build the profile when no
        // id was given.
        userId?.let {
            viewModelScope.launch(launchContext) {
                getUserProfileUseCase(it)
            }
        } ?: run {
            profileDetailHeader?.let { dispatch(BuildProfileHeader(it)) }
        }

        // Re-sorts and re-emits only when the mates list changes by equality, not on loading or
        // other state updates.
        state.distinctUntilChangedBy { it.mates }.onEach { currentState ->
            matesState.emit(
                currentState.mates.sortedWith(TimeComparator()).map {
                    FollowerUiModel(it.id, it.profileImage, it.name, it.sendbirdId)
                }
            )
        }.launchIn(viewModelScope)

        state.distinctUntilChangedBy { it.comments }.onEach { currentState ->
            // Only the first three visible comments are shown on the profile.
            commentsState.emit(
                currentState.comments.sortedWith(TitleComparator())
                    .filter { !it.isHidden }
                    .take(3)
                    .map {
                        CommentUiModel(
                            id = it.id,
                            image = when (it.publisherType) {
                                PublisherType.User -> it.user?.profileImage
                                PublisherType.Mate -> it.mateInfo?.profileImage
                            } ?: "",
                            name = when (it.publisherType) {
                                PublisherType.User -> it.user?.nickname
                                PublisherType.Mate -> it.mateInfo?.name
                            } ?: "",
                            time = it.createdAt.formatTime(),
                            comment = if (it.status) it.comment else "삭제된 댓글입니다.",
                            likeText = if (it.likeCnt == 0) "좋아요" else "좋아요 ${it.likeCnt}개",
                            dislikeText = buildSpannedString {
                                // The label is bold only when isWriterHeart is set, matching
                                // isDisliked below.
                                if (it.isWriterHeart) bold { append("싫어요") } else append("싫어요")
                            },
                            isLiked = it.isLike,
                            mine = it.isMine ?: false,
                            isDisliked = it.isWriterHeart,
                            isOpened = it.isOpened,
                            userId = it.user?.userId ?: -1L,
                            isDeleted = !it.status,
                            mateId = it.mateId,
                            publisherType = it.publisherType
                        )
                    }
            )
        }.launchIn(viewModelScope)

        fetchGuestbookEventUseCase.observeEvents().onEach { action ->
            when (action) {
                is GuestBookAllAction.InsertAction -> {
                    // Insert events for other profiles are ignored; a comment is added only when
                    // its target user matches the profile currently shown.
                    if (action.userId == state.value.userId) {
                        dispatch(AddItem(action.comment))
                    }
                }
                is GuestBookAllAction.DeleteAction -> {
                    // The index is looked up when the event arrives, so it points at the current
                    // list; -1 means the comment isn't loaded here and the event is dropped.
                    val current = state.value.comments.indexOfFirst {
                        it.id == action.commentId
                    }
                    if (current > -1) {
                        dispatch(ResetItemFlags(current))
                    }
                }
                is GuestBookAllAction.ModifyAction -> {
                    val current = state.value.comments.indexOfFirst {
                        it.id == action.commentId
                    }
                    if (current > -1) {
                        dispatch(SetItemText(current, action.comment))
                    }
                }
            }
        }.launchIn(viewModelScope)

        fetchReportEventUseCase.observeMates().onEach { action ->
            when (action) {
                is ReportAction.AddReport -> {
                    // Only guestbook reports remove a comment from this list; every other report
                    // type and action is ignored.
                    if (action.type == ReportType.GUESTBOOK) {
                        val current = state.value.comments.indexOfFirst {
                            it.id == action.commentId
                        }
                        if (current > -1) {
                            dispatch(RemoveItem(current))
                        }
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }


}
