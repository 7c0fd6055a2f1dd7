/*
 * Backs a content detail screen: it loads one content item by the id in the SavedStateHandle,
 * keeps it in a single UiState, and derives three read-only flows from that state: a summary for
 * the detail bar, the image list, and a flat list holding a header followed by comments and their
 * replies. Changes made elsewhere arrive as event flows (content likes and bookmarks, comment
 * insert, modify and delete, user blocking, comment reports) and are folded into UiState through
 * updateState, after which the derived flows recompute. User actions are suspend functions that
 * call a use case and then either update state or emit a one-shot event on a shared flow for the
 * screen.
 */
package ai.raltelio.dearmate.view.content

import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.GetUserProfileUseCase
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import app.model.ChatRole
import app.model.CommentChange
import app.model.ContentAction
import app.model.Content
import app.model.Comment
import app.model.User2
import app.model.ReportAction
import app.model.ReportType2
import app.model.UserAction
import app.platform.FontProvider
import app.ui.base.BaseViewModel
import comment.ui.CommentItem
import comment.ui.ContentDetailUiModel
import comment.ui.ContentImageUiModel
import data.Checker
import util.toCountText
import interactor.CommentLikeV2UseCase
import interactor.ContentBookmarkUseCase
import interactor.ContentFlowUseCase
import interactor.ContentLikeUseCase
import interactor.ContentRepositoryHolder
import interactor.GetContentUseCase
import interactor.NoticeFlowUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.toDateText

/**
 * Every dependency is injected; the event sources and fetchUserUseCase are only collected in init
 * and are not kept as fields. The class also implements Checker itself by forwarding isAllowed to
 * the injected chattingRoomGenerator.
 */
class ContentDetailViewModel(
    stateHandle: SavedStateHandle,
    private val getContentUseCase: GetContentUseCase,
    private val bookmarkUseCase: ContentBookmarkUseCase,
    private val contentLikeUseCase: ContentLikeUseCase,
    private val commentLikeV2UseCase: CommentLikeV2UseCase,
    private val deleteCommentUseCase: ContentRepositoryHolder,
    private val setReportUseCase: RepositoryInvoker,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val blockUseCase: BlockUseCase,
    fetchUserUseCase: FetchUserUseCase,
    private val resourceProvider: FontProvider,
    fetchContentEventUseCase: NoticeFlowUseCase,
    fetchCommentEventUseCase: ContentFlowUseCase,
    fetchBlockEventUseCase: FetchBlockEventUseCase,
    fetchReportEventUseCase: MateFlowSource,
    private val chattingRoomGenerator: Checker
) : BaseViewModel<ContentDetailViewModel.UiState>(stateHandle), Checker {

    /**
     * Read once at construction. A missing key makes checkNotNull throw IllegalStateException, so
     * the screen must always pass it. Reading it as Number and calling toInt accepts either an Int
     * or a Long stored under the key.
     */
    val contentId: Int = checkNotNull(stateHandle.get<Number>("contentId")).toInt()

    /**
     * Stays null until the first non-null detail reaches state; after that it is only rewritten
     * when detail changes by equality.
     */
    private val detailStateFlow = MutableStateFlow<ContentDetailUiModel?>(null)
    @JvmField
    val detailState = detailStateFlow.asStateFlow()

    /**
     * Null means no content has loaded yet, which is distinct from an empty list. Once content
     * loads, the list always starts with the header item.
     */
    private val commentsStateFlow = MutableStateFlow<List<CommentItem>?>(null)
    @JvmField
    val commentsState = commentsStateFlow.asStateFlow()

    /**
     * Starts empty and is set to an empty list again by the first collection in init, before any
     * content loads.
     */
    private val imagesStateFlow = MutableStateFlow<List<ContentImageUiModel>>(emptyList())
    val imagesState = imagesStateFlow.asStateFlow()

    /** The content's mate name and id, to open the chat with it. */
    val openChatFlow = MutableSharedFlow<Pair<String, Int>>()
    val openChat = openChatFlow.asSharedFlow()

    /** A comment was reported. */
    private val commentEventFlow = MutableSharedFlow<Unit>()
    val commentEventState = commentEventFlow.asSharedFlow()

    /** A comment was deleted. */
    private val replyEventFlow = MutableSharedFlow<Unit>()
    val replyEventState = replyEventFlow.asSharedFlow()

    /** A writer's profile was fetched, to open it. */
    private val likeEventFlow = MutableSharedFlow<Triple<User2, List<Comment>, Int>>()
    val likeEventState = likeEventFlow.asSharedFlow()

    /** The writer is blocked: their id, to offer unblocking. */
    private val reportEventFlow = MutableSharedFlow<Long>()
    val reportEventState = reportEventFlow.asSharedFlow()


    /**
     * Each collector below runs in viewModelScope, so all of them stop when the view model is
     * cleared. loadContent only launches a coroutine, so the collectors are attached without
     * waiting for the network.
     */
    init {
        loadContent()

        // Null users are dropped, so a missing user never clears the nickname or picture already
        // in state.
        fetchUserUseCase().filterNotNull()
            .onEach { user ->
                updateState {
                    copy(
                        userProfileImage = user.profileImage,
                        userNickname = user.nickname
                    )
                }
            }
            .launchIn(viewModelScope)

        // Content events can come from other screens, so every branch acts only when the event's
        // id equals this screen's contentId.
        fetchContentEventUseCase.observeNotices()
            .onEach { action ->
                when (action) {
                    is ContentAction.AddBookmark -> {
                        if (contentId == action.id) {
                            updateState(SetLoadingState(true))
                        }
                    }

                    is ContentAction.RemoveBookmark -> {
                        if (contentId == action.id) {
                            updateState(SetLoadingState(false))
                        }
                    }

                    is ContentAction.AddLike -> {
                        if (contentId == action.id) {
                            updateState(UpdateLikeCount(true))
                        }
                    }

                    is ContentAction.RemoveLike -> {
                        if (contentId == action.id) {
                            updateState(UpdateLikeCount(false))
                        }
                    }
                }

            }
            .launchIn(viewModelScope)


        // Delete and Modify locate the comment by commentId alone, in the flat detail.comments
        // list. The index they pass is a position in that list, not in the rendered commentsState,
        // which has a header in front and may drop hidden items.
        fetchCommentEventUseCase.observeContent()
            .onEach { action ->
                when (action) {
                    is CommentChange.Delete -> {
                        val index =
                            state.value.detail?.comments?.indexOfFirst { it.id == action.commentId } ?: -1

                        // -1 covers both a missing detail and an id that is not in this content,
                        // so events for other content fall through here.
                        if (index > -1) {
                            updateState(RemoveEventAt(index))
                        }
                    }

                    is CommentChange.Insert -> {
                        // Insert carries its own contentId and is filtered by it, unlike Delete
                        // and Modify.
                        if (contentId == action.contentId) {
                            updateState(AppendEvent(action.comment))
                        }
                    }

                    is CommentChange.Modify -> {
                        val index =
                            state.value.detail?.comments?.indexOfFirst { it.id == action.commentId } ?: -1

                        if (index > -1) {
                            updateState(
                                SetCommentContent(
                                    index = index,
                                    text = action.comment
                                )
                            )
                        }
                    }

                }
            }
            .launchIn(viewModelScope)


        // A RemoveUser event reloads the whole content from getContentUseCase instead of patching
        // the list in place.
        fetchBlockEventUseCase()
            .onEach { action ->
                when (action) {
                    is UserAction.RemoveUser -> loadContent()
                    is UserAction.AddUser -> {
                        updateState(SelectEventById(action.userId))
                    }
                }
            }
            .launchIn(viewModelScope)

        // Rebuilds the summary model only when detail differs by equality from the previous one,
        // so changes to loading or user fields leave it alone. Like and comment counts pass
        // through toCountText.
        state.distinctUntilChangedBy { it.detail }
            .map { it.detail }
            .filterNotNull()
            .onEach { detail ->
                detailStateFlow.value = ContentDetailUiModel(
                    id = detail.id,
                    name = detail.mate.name,
                    likeCount = detail.likeCount.toCountText(),
                    commentCount = detail.commentCount.toCountText(),
                    isLike = detail.isLike,
                    isBookmark = detail.isBookmark
                )
            }
            .launchIn(viewModelScope)

        // Compares only the images list, so the image pager updates when loadContent stores a new
        // list and not on other state changes.
        state.distinctUntilChangedBy { it.images }
            .onEach { current ->
                imagesStateFlow.value = current.images.map { ContentImageUiModel(it) }
            }
            .launchIn(viewModelScope)


        // There is no distinctUntilChangedBy here, so any distinct UiState, including an isLoading
        // or nickname change, rebuilds the whole comment list. groupBy keeps the source order
        // inside each group, so replies stay in the order of detail.comments.
        state.map { it.detail }
            .filterNotNull()
            .onEach { detail ->

                val groupedComments = detail.comments.groupBy { it.parentId }

                // Top-level comments are the ones whose parentId is null. A reply is shown only
                // when its parentId matches one of these, so replies to replies, or replies whose
                // parent is missing, never appear.
                val comments = groupedComments[null] ?: emptyList()
                val commentList = ArrayList<CommentItem>()

                comments.forEach {
                    val childComments = groupedComments[it.id] ?: emptyList()
                    // For example, with parent A blocked and replies B (hidden) and C (visible), A
                    // becomes a placeholder followed by C. With only B, A and B are both dropped.
                    val isHiddenParent = it.isBlock || it.isHidden

                    // A hidden or blocked parent is shown as a placeholder only while visible replies remain
                    val parentItems: List<CommentItem> =
                        if (isHiddenParent && childComments.filter { child -> !child.isBlock && !child.isHidden }
                                .isNotEmpty()
                        ) {
                            // The placeholder name and body each get one foreground colour span
                            // over the whole text: start is read before append, and on a fresh
                            // builder it is 0. Wrapping in SpannedString gives an immutable copy
                            // for the item.
                            val unknownUser = SpannedString(SpannableStringBuilder().apply {
                                val span = ForegroundColorSpan(resourceProvider.getColor(2131100355))
                                val start = length
                                append("확인할수 없는 사용자")
                                setSpan(
                                    span,
                                    start,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            })

                            val unknownComment = SpannedString(SpannableStringBuilder().apply {
                                val span = ForegroundColorSpan(resourceProvider.getColor(2131100354))
                                val start = length
                                append("확인할수 없는 댓글입니다.")
                                setSpan(
                                    span,
                                    start,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            })

                            // The placeholder keeps the real id, time, like count, user id and
                            // mention fields. Like and dislike tags are blank and the flags are
                            // forced (isHidden true, isLike, isMine and isUnlike false), so the
                            // row cannot show the real reactions.
                            listOf(
                                CommentItem.ParentComment(
                                    id = it.id,
                                    name = unknownUser,
                                    profile = it.user?.profileImage ?: "",
                                    time = it.createdAt.toDateText(),
                                    content = unknownComment,
                                    likeTag = "",
                                    dislikeTag = "",
                                    isLike = false,
                                    isHidden = true,
                                    isMine = false,
                                    isUnlike = false,
                                    isDrawerOpened = false,
                                    userId = it.user?.userId ?: -1L,
                                    mateId = it.mateId,
                                    publisherType = it.publisherType,
                                    isUser = it.publisherType == ChatRole.USER,
                                    likeCount = it.likeCount,
                                    menType = it.mentionType,
                                    menUser = it.mentionedUser,
                                    menMate = it.mentionedChatBot,
                                )
                            )
                        } else if (isHiddenParent) {
                            // A hidden or blocked parent with no visible replies produces nothing,
                            // and its replies are filtered out below as well.
                            emptyList()
                        } else {
                            // When isChatBot is true, meaning publisherType is ChatRole.USER, the
                            // name and picture come from user; otherwise they come from mateInfo.
                            // Both fall back to an empty string when missing.
                            val isChatBot = it.publisherType == ChatRole.USER

                            val commentNickname =
                                if (isChatBot) it.user?.nickname else it.mateInfo?.name
                            val commentProfileImage =
                                if (isChatBot) it.user?.profileImage else it.mateInfo?.profileImage
                            // status false keeps the parent row but swaps its text for a fixed
                            // coloured deletion notice, and isHidden is set to !status.
                            val contentText =
                                if (it.status) {
                                    it.comment
                                } else {
                                    SpannedString(SpannableStringBuilder().apply {
                                        val span = ForegroundColorSpan(
                                            resourceProvider.getColor(
                                                2131100354
                                            )
                                        )
                                        val start = length
                                        append("삭제된 댓글입니다.")
                                        setSpan(
                                            span,
                                            start,
                                            length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                    })
                                }

                            // The dislike label text is the same in both branches. Only when
                            // isUnlike is true is a bold StyleSpan laid over it.
                            val dislikeText = SpannedString(SpannableStringBuilder().apply {
                                if (it.isUnlike) {
                                    val span = StyleSpan(Typeface.BOLD)
                                    val start = length
                                    append("싫어요")
                                    setSpan(
                                        span,
                                        start,
                                        length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )

                                } else {
                                    append("싫어요")
                                }
                            })


                            listOf(
                                CommentItem.ParentComment(
                                    id = it.id,
                                    name = commentNickname ?: "",
                                    profile = commentProfileImage ?: "",
                                    time = it.createdAt.toDateText(),
                                    content = contentText,
                                    likeTag = if (it.likeCount == 0) "좋아요" else "좋아요 ${it.likeCount}",
                                    dislikeTag = dislikeText,
                                    isLike = it.isLike,
                                    isHidden = !it.status,
                                    isMine = it.isMine ?: false,
                                    isUnlike = it.isUnlike,
                                    isDrawerOpened = it.isOpened,
                                    userId = it.user?.userId ?: -1L,
                                    mateId = it.mateId,
                                    publisherType = it.publisherType,
                                    isUser = isChatBot,
                                    likeCount = it.likeCount,
                                    menType = it.mentionType,
                                    menUser = it.mentionedUser,
                                    menMate = it.mentionedChatBot,
                                )
                            )
                        }

                    // Replies that are blocked or hidden are removed before mapping, whatever the
                    // parent's state. A deleted reply (status false) gets a plain String notice
                    // with no colour span, unlike a deleted parent.
                    val childItems = childComments.filter { !it.isBlock && !it.isHidden }
                        .map { comment ->
                            val isChatBot = comment.publisherType == ChatRole.USER

                            val commentNickname =
                                if (isChatBot) comment.user?.nickname else comment.mateInfo?.name
                            val commentProfileImage =
                                if (isChatBot) comment.user?.profileImage else comment.mateInfo?.profileImage
                            val contentText =
                                if (comment.status) {
                                    comment.comment
                                } else {
                                    "삭제된 대댓글입니다."
                                }

                            val dislikeText =
                                SpannedString(SpannableStringBuilder().apply {
                                    if (comment.isUnlike) {
                                        val span = StyleSpan(Typeface.BOLD)
                                        val start = length
                                        append("싫어요")
                                        setSpan(
                                            span,
                                            start,
                                            length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )

                                    } else {
                                        append("싫어요")
                                    }
                                })

                            CommentItem.ChildComment(
                                id = comment.id,
                                name = commentNickname ?: "",
                                profile = commentProfileImage ?: "",
                                time = comment.createdAt.toDateText(),
                                content = contentText,
                                likeTag = if (comment.likeCount == 0) "좋아요" else "좋아요 ${comment.likeCount}",
                                dislikeTag = dislikeText,
                                isLike = comment.isLike,
                                isHidden = !comment.status,
                                isMine = comment.isMine ?: false,
                                isUnlike = comment.isUnlike,
                                isDrawerOpened = comment.isOpened,
                                userId = comment.user?.userId ?: -1L,
                                mateId = comment.mateId,
                                publisherType = comment.publisherType,
                                isUser = isChatBot,
                                likeCount = comment.likeCount,
                                parentCommentId = comment.parentId,
                                menType = comment.mentionType,
                                menUser = comment.mentionedUser,
                                menMate = comment.mentionedChatBot,
                            )
                        }

                    // Each parent is followed directly by its visible replies, so the flat list
                    // reads as a two-level thread.
                    commentList.addAll(parentItems + childItems)
                }

                // Built from the same detail on every rebuild. With one image, isVisibleImage is
                // true and isMoreImage is false; with two or more, both are true; with none, both
                // are false.
                val header = detail.let { post ->
                    CommentItem.HeaderItem(
                        id = post.id,
                        mate = post.mate,
                        name = post.mate.name,
                        profile = post.mate.profileImage,
                        time = post.publishedAt.toDateText(),
                        content = post.content,
                        likeCount = post.likeCount.toCountText(),
                        videoUrl = post.videoUrl,
                        images = post.images.map {
                            ContentImageUiModel(
                                it
                            )
                        },
                        isLike = post.isLike,
                        isBookmark = post.isBookmark,
                        isVisibleImage = post.images.isNotEmpty(),
                        isMoreImage = post.images.size > 1
                    )
                }

                // The header always sits at index 0, so the comment items start at index 1.
                commentsStateFlow.value = listOf<CommentItem>(header) + commentList

            }
            .launchIn(viewModelScope)

        // Only comment reports are handled. The index is taken from the current detail.comments
        // snapshot, and a comment no longer present is ignored.
        fetchReportEventUseCase.observeMates().onEach { action ->
            if (action is ReportAction.AddReport && action.type == ReportType2.COMMENT) {
                state.value.detail?.apply {
                    comments.indexOfFirst { it.id == action.commentId }.let { index ->
                        if (index > -1) {
                            updateState(MarkCommentReported(index))
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Every UiState field starts at its default: no detail, no images, not loading.
     */
    override fun getInitialState(): UiState = UiState()

    override fun onLoadingChanged(loading: Boolean) {
        // The handle is written only when getSavedState is non-null, and UiState always returns
        // null.
        updateState { copy(isLoading = loading) }
    }

    /** Likes the content or takes the like back; the repository's event updates the count. */
    suspend fun updateLike() = contentLikeUseCase(contentId)

    /**
     * Returns whatever the bookmark use case returns; nothing in UiState is changed here.
     */
    suspend fun updateBookmark() = bookmarkUseCase(contentId)

    /**
     * Returns a position in detail.comments, or -1 when there is no detail yet or the id is
     * absent.
     */
    private fun indexOf(commentId: Int) = state.value.detail?.comments?.indexOfFirst { it.id == commentId } ?: -1

    /** Like (v2) of a comment: the new flag and like count replace the comment's. */
    suspend fun updateCommentLike(item: CommentItem.CommentData) {
        // Only the first two components of the result are used; the third is ignored.
        val (isLike, likeCount, _) = commentLikeV2UseCase.toggleLikeState(item.id)
        // When the comment has left the list while the call was running, the server toggle has
        // still happened but local state is not touched.
        indexOf(item.id).takeIf { it > -1 }?.let { updateState(UpdateCommentReaction(it, isLike, likeCount)) }
    }

    /**
     * Works like updateCommentLike, with the returned unlike flag and like count written through
     * ReplaceEventAt.
     */
    suspend fun updateCommentUnlike(item: CommentItem.CommentData) {
        val (isUnlike, likeCount, _) = commentLikeV2UseCase.toggleUnLikeState(item.id)
        indexOf(item.id).takeIf { it > -1 }?.let { updateState(ReplaceEventAt(it, isUnlike, likeCount)) }
    }

    /**
     * When the use case throws, the event is not emitted and the exception reaches the caller. The
     * comment leaves the list only through a CommentChange.Delete event observed in init.
     */
    suspend fun deleteComment(commentId: Int) {
        deleteCommentUseCase(commentId, contentId)
        replyEventFlow.emit(Unit)
    }

    /**
     * The arguments are the writer's user id, the COMMENT type, the comment id and this content's
     * id. Marking the comment as reported in state happens only when the matching ReportAction
     * arrives in init, not here.
     */
    suspend fun reportComment(userId: Long, commentId: Int) {
        setReportUseCase.requestMateData(userId, ReportType2.COMMENT, commentId, contentId)
        commentEventFlow.emit(Unit)
    }

    /**
     * The confirmation text goes out through setError as a GenericError, after blockUseCase is
     * called with false.
     */
    suspend fun unblockUser(userId: Long) {
        blockUseCase(userId, false)
        setError(BaseViewModel.ErrorEvent.GenericError("차단이 해제 되었습니다."))
    }

    /** A comment writer's profile; a blocked writer (409) is offered for unblocking instead. */
    suspend fun loadMateProfile(userId: Long) {
        onLoadingChanged(true)
        // A 409 from ErrorInfo emits the user id on reportEventFlow. Any other failure is shown
        // through setError with its message, or an empty string when there is none.
        runCatching { getUserProfileUseCase(userId) }
            .onSuccess { likeEventFlow.emit(it) }
            .onFailure {
                if (it is app.error.ErrorInfo && it.code == 409) reportEventFlow.emit(userId)
                else setError(BaseViewModel.ErrorEvent.GenericError(it.message ?: ""))
            }
        onLoadingChanged(false)
    }


    /**
     * Also used for reloads after block events. Failures go to errorHandler and leave the previous
     * state in place.
     */
    fun loadContent() {
        viewModelScope.launch(errorHandler) {
            val detail = getContentUseCase(contentId)
            // detail and images are written in one update, so the image flow and the comment and
            // summary flows all see the same load.
            updateState { copy(detail = detail, images = detail.images) }
        }
    }


    /**
     * The single source state for the screen: detail drives the summary and comment flows, images
     * drives the image flow, and the user fields come from fetchUserUseCase.
     */
    data class UiState(
        @JvmField
        val isLoading: Boolean = false,
        val detail: Content? = null,
        val images: List<String> = emptyList(),
        val userComment: String = "",
        val isEnableComment: Boolean = false,
        val userProfileImage: String? = null,
        val userNickname: String = "",
        val chatRoomUrl: String = ""
    ) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? {
            return null
        }
    }

    /**
     * Delegates to the injected chattingRoomGenerator without changing any state.
     */
    override suspend fun isAllowed(sdk: Int, webView: Int): Boolean {
        return chattingRoomGenerator.isAllowed(sdk, webView)
    }
}
