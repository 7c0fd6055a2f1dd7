/*
 * Feeds the own-profile screen from three sources. The user flow fills the state fields and the
 * followed-mate rows. GuestBooksLoader loads the guestbook comments. A collector on state keeps
 * the guestbook rows in step with the comments in the state. Guestbook-type report events become
 * guestbookEvents, and delegating isAllowed to the injected Checker lets this view model be passed
 * wherever a Checker is expected.
 */
package ai.raltelio.dearmate.view.main.profile

import data.Checker
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.BlockUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.GetUserProfileUseCase
import app.mate.usecase.MateFlowSource
import app.model.Comment
import app.model.ReportType2
import app.model.User2
import app.profile.GuestBooksLoader
import app.ui.base.BaseViewModel
import interactor.CommentLikeV2UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import p2.CommentUiModel
import p2.FollowerUiModel
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import app.model.ChatRole
import util.formatTime

/**
 * The signed-in user's own profile tab: the user, the mates the user follows and the guestbook
 * written to the user. Opening a guestbook writer's profile, unblocking and liking go through
 * [launchWithHandler] so their failures reach the screen's error dialogs.
 */
class MainProfileViewModel(
    stateHandle: SavedStateHandle,
    fetchUserUseCase: FetchUserUseCase,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val blockUseCase: BlockUseCase,
    val commentLikeV2UseCase: CommentLikeV2UseCase,
    fetchReportEventUseCase: MateFlowSource,
    private val chattingRoomGenerator: Checker,
) : BaseViewModel<MainProfileViewModel.ProfileState>(stateHandle), Checker {

    /** Whether the chat room with the mate may be opened right away (the mate selection asks). */
    override suspend fun isAllowed(fromId: Int, toId: Int): Boolean =
        chattingRoomGenerator.isAllowed(fromId, toId)

    /** The own profile with its guestbook: the user id is left out. */
    val profileUseCase: GetUserProfileUseCase get() = getUserProfileUseCase

    /** The followed mates as the mate list's rows. */
    private val followedMates = MutableStateFlow<List<FollowerUiModel>>(emptyList())

    @JvmField
    val mates: StateFlow<List<FollowerUiModel>> = followedMates.asStateFlow()

    /** The guestbook as the guestbook list's rows. */
    private val guestbook = MutableStateFlow<List<CommentUiModel>>(emptyList())

    @JvmField
    val comments: StateFlow<List<CommentUiModel>> = guestbook.asStateFlow()

    /** A guestbook writer's profile, once loaded: the screen opens it. */
    val userChannel = MutableSharedFlow<Triple<User2, List<Comment>, Int>>()
    val userEvents: SharedFlow<Triple<User2, List<Comment>, Int>> = userChannel.asSharedFlow()

    /** The id of a writer the user has blocked (409 on their profile): the screen offers to unblock. */
    val eventChannel = MutableSharedFlow<Long>()
    val blockedUserEvents: SharedFlow<Long> = eventChannel.asSharedFlow()

    /** A chat to open with a mate (channel url, mate id). */
    val reportChannel = MutableSharedFlow<Pair<String, Int>>()
    val reportEvents: SharedFlow<Pair<String, Int>> = reportChannel.asSharedFlow()

    /** A guestbook entry the user reported. */
    val guestbookEvents: SharedFlow<Unit> = MutableSharedFlow<Unit>().also { reported ->
        fetchReportEventUseCase.observeMates()
            .onEach { if (it.type == ReportType2.GUESTBOOK) reported.emit(Unit) }
            .launchIn(viewModelScope)
    }.asSharedFlow()

    init {
        // Runs on every user emission; a null user clears the profile fields and empties the mate
        // list.
        fetchUserUseCase().onEach { user ->
            updateState {
                copy(
                    statusMessage = user?.notice,
                    imageUrl = user?.profileImage,
                    nickname = user?.nickname,
                    intro = user?.description,
                    userId = user?.userId,
                )
            }
            // orEmpty turns a null mates list into an empty one. Each mate becomes a row of its
            // id, image, name and sendbirdId.
            followedMates.value = user?.mates.orEmpty().map { FollowerUiModel(it.id, it.profileImage, it.name, it.sendbirdId) }
        }.launchIn(viewModelScope)

        // A failure of the first guestbook load goes to errorHandler, like the other launched
        // actions.
        launchWithHandler { GuestBooksLoader(this@MainProfileViewModel).load() }
    }

    /**
     * Runs block in viewModelScope with errorHandler as its exception handler and returns the Job.
     */
    fun launchWithHandler(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(errorHandler, block = block)

    /**
     * Exposes updateState so code outside this class can change the state.
     */
    fun setState(update: (ProfileState) -> ProfileState) = updateState(update)

    override fun getInitialState(): ProfileState = ProfileState()

    /**
     * Only the loading flag changes; the profile fields are kept.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    data class ProfileState(
        @JvmField val isLoading: Boolean = false,
        @JvmField val statusMessage: String? = null,
        @JvmField val imageUrl: String? = null,
        @JvmField val nickname: String? = null,
        @JvmField val intro: String? = null,
        /** The signed-in user's id: the guestbook button opens that user's guestbook (ActionClickListener case 6). */
        @JvmField val userId: Long? = null,
        val comments: List<Comment> = emptyList(),
    ) : BaseViewModel.ViewState {
        /**
         * Returns null, so no part of the state is handed out for saving.
         */
        override fun getSavedState(): Parcelable? = null
    }

    /**
     * Declared after guestbook, so that flow already exists when this collector starts. Every
     * state emission rebuilds the rows, even one that leaves the comments unchanged.
     */
    init {
        state.onEach { guestbook.value = it.comments.map(::toRow) }.launchIn(viewModelScope)
    }

    /** A guestbook entry as its row: the writer (user or mate), time, text and like state. */
    private fun toRow(it: Comment) = CommentUiModel(
        id = it.id,
        img = (if (it.publisherType == ChatRole.USER) it.user?.profileImage else it.mateInfo?.profileImage) ?: "",
        name = (if (it.publisherType == ChatRole.USER) it.user?.nickname else it.mateInfo?.name) ?: "",
        time = it.createdAt.formatTime(),
        content = if (it.status) it.comment else "삭제된 댓글입니다.",
        likeTag = if (it.likeCount == 0) "좋아요" else "좋아요 ${it.likeCount}개",
        dislikeTag = buildSpannedString { if (it.isUnlike) bold { append("싫어요") } else append("싫어요") },
        isLike = it.isLike,
        isMine = it.isMine ?: false,
        isUnlike = it.isUnlike,
        isDrawerOpened = it.isOpened,
        userId = it.user?.userId ?: -1L,
        isDeleted = !it.status,
        mateId = it.mateId,
        publisherType = it.publisherType,
    )
}
