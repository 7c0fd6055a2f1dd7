/*
 * Backs a screen that lists one content's comments and their replies. The state holds a flat list
 * of domain comments, and a collector started in init regroups that list by parent id into display
 * rows, each parent followed by its visible replies, then publishes them through commentsFlow.
 * Shared event streams for comment changes, blocks and reports either patch the list in place or
 * reload it. User actions run on viewModelScope and toggle the loading flag. One-shot results go
 * out through three shared flows.
 */
package ai.raltelio.dearmate.view.reply

import ai.raltelio.dearmate.R
import util.formatTime
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import app.domain.content.UpdateContentCommentUseCase
import app.model.Content
import app.model.ReportType2
import app.model.User2
import app.reply.coroutine.UpdateCommentCoroutine
import app.reply.coroutine.UpdateCommentLikeCoroutine
import app.reply.coroutine.UpdateCommentUnlikeCoroutine
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.base.BaseViewModel
import app.task.CustomTypefaceSpan
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.GetUserProfileUseCase
import app.model.ChatRole
import app.model.Comment
import app.model.CommentChange
import app.model.ReportAction
import app.model.UserAction
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import comment.Comment as CommentModel
import app.platform.FontProvider
import interactor.CommentLikeV2UseCase
import interactor.ContentFlowUseCase
import interactor.ContentRepositoryHolder
import interactor.GetContentUseCase
import interactor.SetContentCommentUseCase

/**
 * Injected by Hilt. The use cases declared with val are public properties, so any holder of this
 * view model can call them, including the coroutine objects it passes itself to.
 */
@HiltViewModel
class ReplyDetailViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val resourceProvider: FontProvider,
    val getContentUseCase: GetContentUseCase,
    val setCommentUseCase: SetContentCommentUseCase,
    val commentLikeV2UseCase: CommentLikeV2UseCase,
    val deleteCommentUseCase: ContentRepositoryHolder,
    val setReportUseCase: RepositoryInvoker,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val blockUseCase: BlockUseCase,
    val updateContentCommentUseCase: UpdateContentCommentUseCase,
    fetchCommentEventUseCase: ContentFlowUseCase,
    fetchBlockEventUseCase: FetchBlockEventUseCase,
    fetchReportEventUseCase: MateFlowSource
) : BaseViewModel<ReplyDetailViewModel.ReplyDetailState>(stateHandle) {

    /**
     * Immutable screen state, replaced only through updateState with copy. selectedComment is the
     * comment being replied to and modifiedComment the one being edited; cancelReply clears both,
     * and selectComment clears modifiedComment.
     */
    data class ReplyDetailState(
        @JvmField val isLoading: Boolean = false,
        val contentInfo: Content? = null,
        val comments: List<Comment> = listOf(),
        @JvmField val userComment: String = "",
        @JvmField val isEnableComment: Boolean = false,
        @JvmField val isTooltip: Boolean = false,
        @JvmField val tooltipText: Spanned? = null,
        @JvmField
        val selectedComment: Comment? = null,
        val modifiedComment: Comment? = null,
        val clearEtMessage: Boolean? = null,
        val firstCommentUserTag: SpannedString? = null,
        val isFirstCommentUserTag: Boolean = true // 첫 답글의 태그를 1번만 초기화 수행
    ) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? {
            return null // no need save state
        }
    }

    /**
     * checkNotNull throws IllegalStateException during construction if "CONTENT_ID" is absent.
     * Loading and the Insert event filter both depend on this id.
     */
    val contentId: Int = checkNotNull(stateHandle.get<Int>("CONTENT_ID"))
    /**
     * Optional. When it is set, the first load selects this comment; when it is null,
     * selectComment returns at once.
     */
    val commentId: Int? = stateHandle.get<Int>("COMMENT_ID")
    private val savedComments: List<Comment>? = stateHandle.get<List<Comment>>("COMMENTS")

    /**
     * Display rows derived from state.comments. Only the collector in init writes to it.
     */
    private val _comments = MutableStateFlow(listOf<CommentModel>())
    @JvmField
    val commentsFlow: StateFlow<List<CommentModel>> = _comments.asStateFlow()
    val comments = commentsFlow
    /** A comment was sent, edited or reported. */
    val insertEvents = MutableSharedFlow<Unit>()
    /**
     * The default MutableSharedFlow keeps no replay, so a value emitted while nothing is
     * collecting is dropped.
     */
    val insertEvent = insertEvents.asSharedFlow()

    /** A writer's profile was fetched, to open it. */
    val deleteEvents = MutableSharedFlow<Triple<User2, List<Comment>, Int>>()
    /**
     * The Triple is passed on exactly as getUserProfileUseCase returns it.
     */
    val deleteEvent = deleteEvents.asSharedFlow()

    /** The writer is blocked: their id, to offer unblocking. */
    val updateEvents = MutableSharedFlow<Long>()
    val updateEvent = updateEvents.asSharedFlow()


    /**
     * The initial load is launched first. The collectors below subscribe within the same init, so
     * they also see the state update that the load produces.
     */
    init {

        loadComments(true)

        // Rows are rebuilt only when the comments list changes by equality. Changes to loading,
        // tooltip or typed text alone leave the rows as they are.
        state.distinctUntilChangedBy { it.comments }.onEach { currentState ->
            val parentList = currentState.comments.groupBy { it.parentId }
            val parents = parentList[null] ?: listOf()
            val result = mutableListOf<CommentModel>()

            // Output order is each parent followed by its own replies, with parents in the order
            // they appear in the state list.
            for (parent in parents) {
                val children = parentList[parent.id] ?: listOf()
                val isBlockedOrHidden = parent.isBlock || parent.isHidden

                val parentItems = mutableListOf<CommentModel.Parent>()

                // 차단되거나 숨겨진 댓글이라도 보이는 답글이 있으면 확인할 수 없는 댓글로 출력
                if (isBlockedOrHidden && children.filter { !it.isBlock && !it.isHidden }.isNotEmpty()) {
                    // Placeholder row. The boolean slots match those of the normal branch below:
                    // not liked, status treated as off, not mine, not unliked and not opened. The
                    // user id and profile image are still carried.
                    parentItems.add(
                        CommentModel.Parent(
                            parent.id,
                            SpannableStringBuilder().apply {
                                // Colors come from resourceProvider by resource id. The name and
                                // the text use different ids.
                                append(
                                    "확인할수 없는 사용자",
                                    ForegroundColorSpan(resourceProvider.getColor(2131100355)),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }.let {
                                // Copies the builder into an immutable SpannedString for the row.
                                SpannedString(it)
                            },
                            parent.user?.profileImage ?: "",
                            parent.createdAt.formatTime(),
                            SpannableStringBuilder().apply {
                                append(
                                    "확인할수 없는 댓글입니다.",
                                    ForegroundColorSpan(resourceProvider.getColor(2131100354)),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }.let {
                                SpannedString(it)
                            },
                            "",
                            "",
                            false,
                            true,
                            false,
                            false,
                            false,
                            parent.user?.userId ?: -1L,
                            parent.mateId,
                            parent.publisherType,
                            parent.publisherType == ChatRole.USER,
                            parent.likeCount,
                            parent.mentionType,
                            parent.mentionedUser,
                            parent.mentionedChatBot
                        )
                    )
                }

                // The two branches exclude each other, so each parent yields at most one row. A
                // blocked or hidden parent whose replies are all blocked or hidden yields no row
                // at all.
                if (!isBlockedOrHidden) {
                    parentItems.add(
                        CommentModel.Parent(
                            parent.id,
                            when (parent.publisherType) {
                                // USER comments take the user's nickname; any other role takes the
                                // mate's name. A missing source gives "".
                                ChatRole.USER -> parent.user?.nickname ?: ""
                                else -> parent.mateInfo?.name ?: ""
                            },
                            when (parent.publisherType) {
                                ChatRole.USER -> parent.user?.profileImage ?: ""
                                else -> parent.mateInfo?.profileImage ?: ""
                            },
                            parent.createdAt.formatTime(),
                            if (parent.status) parent.comment else SpannableStringBuilder().apply {
                                append(
                                    "삭제된 댓글입니다.",
                                    ForegroundColorSpan(resourceProvider.getColor(2131100354)),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }.let {
                                SpannedString(it)
                            },
                            if (parent.likeCount == 0) "좋아요" else "좋아요 ${parent.likeCount}개",
                            SpannableStringBuilder().apply {
                                // The same label is bold when the viewer has unliked the comment
                                // and plain otherwise.
                                if (parent.isUnlike) {
                                    append(
                                        "싫어요",
                                        StyleSpan(Typeface.BOLD),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } else {
                                    append("싫어요")
                                }
                            }.let {
                                SpannedString(it)
                            },
                            parent.isLike,
                            parent.status.not(),
                            parent.isMine ?: false,
                            parent.isUnlike,
                            parent.isOpened,
                            parent.user?.userId ?: -1L,
                            parent.mateId,
                            parent.publisherType,
                            parent.publisherType == ChatRole.USER,
                            parent.likeCount,
                            parent.mentionType,
                            parent.mentionedUser,
                            parent.mentionedChatBot
                        )
                    )
                }

                val childItems = mutableListOf<CommentModel.Child>()

                // 차단한 사용자의 댓글은 보이지 않도록
                for (child in children.filter { !it.isBlock && !it.isHidden }) {
                    childItems.add(
                        CommentModel.Child(
                            child.id,
                            when (child.publisherType) {
                                ChatRole.USER -> child.user?.nickname ?: ""
                                else -> child.mateInfo?.name ?: ""
                            },
                            when (child.publisherType) {
                                ChatRole.USER -> child.user?.profileImage ?: ""
                                else -> child.mateInfo?.profileImage ?: ""
                            },
                            child.createdAt.formatTime(),
                            if (child.status) child.comment else "삭제된 대댓글입니다.",
                            if (child.likeCount == 0) "좋아요" else "좋아요 ${child.likeCount}개",
                            SpannableStringBuilder().apply {
                                if (child.isUnlike) {
                                    append(
                                        "싫어요",
                                        StyleSpan(Typeface.BOLD),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } else {
                                    append("싫어요")
                                }
                            }.let {
                                SpannedString(it)
                            },
                            child.isLike,
                            child.status.not(),
                            child.isMine ?: false,
                            child.isUnlike,
                            child.isOpened,
                            child.user?.userId ?: -1L,
                            child.mateId,
                            child.publisherType,
                            child.publisherType == ChatRole.USER,
                            child.parentId,
                            child.likeCount,
                            child.mentionType,
                            child.mentionedUser,
                            child.mentionedChatBot
                        )
                    )
                }

                // Each parent row precedes its reply rows.
                result.addAll(parentItems + childItems)
            }

            // Because StateFlow conflates equal values, an identical rebuild does not notify
            // collectors.
            _comments.emit(result)

        }.launchIn(viewModelScope)

        // Comment change events. Only Insert is filtered by contentId; Modify and Delete match by
        // comment id alone.
        fetchCommentEventUseCase.observeContent().onEach { event ->
            when (event) {
                is CommentChange.Insert -> {
                    // The new comment is appended at the end. The groupBy above still places a
                    // reply under its parent, whatever its position.
                    if (event.contentId == contentId) {
                        updateState {
                            copy(comments = comments + event.comment)
                        }
                    }
                }

                is CommentChange.Modify -> {
                    val index = state.value.comments.indexOfFirst { it.id == event.commentId }
                    if (index > -1) {
                        updateState {
                            copy(comments = comments.toMutableList().apply {
                                // Only the comment text is replaced; likes, status and flags keep
                                // their old values.
                                this[index] = this[index].copy(comment = event.comment)
                            })
                        }
                    }
                }

                is CommentChange.Delete -> {
                    val index = state.value.comments.indexOfFirst { it.id == event.commentId }
                    if (index > -1) {
                        updateState {
                            // Only that one comment is removed. If it was a parent, its replies
                            // stay in state but are never reached from parentList[null], so they
                            // disappear from the rows.
                            copy(comments = comments.toMutableList().apply { removeAt(index) })
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)

        // Block events. AddUser marks every comment by that user id as blocked; the rebuild then
        // hides them or turns a parent into a placeholder. Comments with a null user never match.
        fetchBlockEventUseCase()
            .onEach {

                when (it) {
                    is UserAction.AddUser -> {
                        val userId = it.userId
                        updateState {
                            copy(comments = comments.map { comment ->
                                if (comment.user?.userId == userId) comment.copy(isBlock = true) else comment
                            })
                        }
                    }

                    is UserAction.RemoveUser -> {
                        // Unblocking reloads through loadComments(false), without showing the
                        // loading indicator.
                        loadComments(false)
                    }
                }

            }
            .launchIn(viewModelScope)

        // Only an AddReport of type COMMENT triggers a reload. Every other action and report type
        // is ignored.
        fetchReportEventUseCase.observeMates().onEach {
            when (it) {
                is ReportAction.AddReport -> {
                    when (it.type) {
                        ReportType2.COMMENT -> {
                            loadComments(false)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /** Loads the content and its comments; the first load shows loading and selects [commentId]. */
    fun loadComments(isInit: Boolean) {
        // Failures go to errorHandler. When isInit is false, nothing touches the loading flag.
        viewModelScope.launch(errorHandler) {
            if (isInit) onLoadingChanged(true)
            val content = getContentUseCase.invoke(contentId)
            updateState(ReplyListUpdater(content, content.comments))
            if (isInit) {
                onLoadingChanged(false)
                // This runs after the state update, so selectComment looks up commentId in the
                // freshly loaded list.
                selectComment(commentId)
            }
        }
    }

    /** Sends the typed text: a reply, an edit of one's own comment, or a new comment. */
    fun sendComment() = viewModelScope.launch(errorHandler) { UpdateCommentCoroutine(this@ReplyDetailViewModel).run(this) }

    /**
     * Each text change goes through ReplyTextUpdater.
     */
    fun setComment(text: String) = updateState(ReplyTextUpdater(text))

    /** Leaves replying or editing. */
    fun cancelReply() = updateState { copy(isTooltip = false, tooltipText = null, selectedComment = null, modifiedComment = null, userComment = "") }

    fun editComment(commentId: Int) {
        // Passes the list index, not the id. An id that is not in the list is ignored without any
        // change.
        state.value.comments.indexOfFirst { it.id == commentId }.takeIf { it > -1 }?.let { updateState(ReplyEditingStateUpdater(it)) }
    }

    /**
     * Like and unlike both hand this view model and the display row to a coroutine object that
     * runs in the launched scope.
     */
    fun likeComment(comment: CommentModel) = viewModelScope.launch(errorHandler) { UpdateCommentLikeCoroutine(this@ReplyDetailViewModel, comment).run(this) }

    fun unlikeComment(comment: CommentModel) = viewModelScope.launch(errorHandler) { UpdateCommentUnlikeCoroutine(this@ReplyDetailViewModel, comment).run(this) }

    /**
     * Only the loading flag is changed here. The state list changes only when a
     * CommentChange.Delete event reaches the collector in init.
     */
    fun deleteComment(commentId: Int) = viewModelScope.launch(errorHandler) {
        onLoadingChanged(true)
        deleteCommentUseCase(commentId, contentId)
        onLoadingChanged(false)
    }

    /**
     * insertEvents is emitted only after the report request returns. The list reloads when the
     * matching ReportAction arrives.
     */
    fun reportComment(userId: Long, commentId: Int) = viewModelScope.launch(errorHandler) {
        onLoadingChanged(true)
        setReportUseCase.requestMateData(userId, ReportType2.COMMENT, commentId, contentId)
        insertEvents.emit(Unit)
        onLoadingChanged(false)
    }

    /**
     * blockUseCase is called with false, and the confirmation text is delivered through the error
     * channel as a GenericError.
     */
    fun removeBlock(userId: Long) = viewModelScope.launch(errorHandler) {
        blockUseCase(userId, false)
        setError(BaseViewModel.ErrorEvent.GenericError("차단이 해제 되었습니다."))
    }

    /** A writer's profile; a blocked writer (409) is offered for unblocking instead. */
    fun getUserProfile(userId: Long) = viewModelScope.launch {
        // No errorHandler is used here. runCatching catches the failure, so the loading flag is
        // cleared on both paths.
        onLoadingChanged(true)
        runCatching { getUserProfileUseCase(userId) }
            .onSuccess { deleteEvents.emit(it) }
            .onFailure {
                // Any other failure becomes a GenericError with its message, or "" when the
                // message is null.
                if (it is app.error.ErrorInfo && it.code == 409) updateEvents.emit(userId)
                else setError(BaseViewModel.ErrorEvent.GenericError(it.message ?: ""))
            }
        onLoadingChanged(false)
    }

    /**
     * Every field starts at its default, so there are no comments, no selection and the input is
     * disabled.
     */
    override fun getInitialState(): ReplyDetailState {
        return ReplyDetailState()
    }

    /**
     * Loading is one flag in the state, so nested calls do not count. The first call that passes
     * false clears it.
     */
    override fun onLoadingChanged(change: Boolean) {
        updateState { copy(isLoading = change) }
    }

    /**
     * A null id, or an id not found in state.comments, returns without changing anything.
     */
    fun selectComment(id: Int?) {
        if (id == null) return
        val index = state.value
            .comments
            .indexOfFirst { it.id == id }
            .takeIf { it > -1 } ?: return

        // Sets the tooltip, for example "<name> 에게 답글 남기는 중", with only the name in the provider's
        // typeface. Clearing modifiedComment keeps replying and editing mutually exclusive.
        updateState {
            val comment = comments[index]
            copy(
                isTooltip = true,
                tooltipText = SpannableStringBuilder().apply {
                    val start = length
                    append(
                        when (comment.publisherType) {
                            ChatRole.USER -> comment.user?.nickname ?: ""
                            else -> comment.mateInfo?.name ?: ""
                        }
                    )
                    setSpan(
                        CustomTypefaceSpan(resourceProvider.typeface),
                        start,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(" 에게 답글 남기는 중")
                }.let {
                    SpannedString(it)
                },
                selectedComment = comment,
                modifiedComment = null
            )
        }

        // This reads the display rows rather than the state, and yields a value only when the id
        // belongs to a reply. Those rows reflect the init collector's latest run.
        val selectedComment =
            commentsFlow.value.firstOrNull { it.id == id } as? CommentModel.Child

        // The tag is built only when replying to a reply and no tag exists yet. Selecting a reply
        // by "name" gives "@name " with the link color on "@name". Any other case clears the tag
        // and sets isFirstCommentUserTag to false; selecting a second reply while a tag exists
        // therefore removes the tag.
        if (selectedComment != null && state.value.firstCommentUserTag == null) {
            val firstCommentUserTag = SpannableStringBuilder().apply {
                val firstTag = selectedComment.name
                val start = length
                append("@")
                append(firstTag)
                setSpan(
                    ForegroundColorSpan(resourceProvider.getColor(R.color.etc_link)),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The trailing space, appended after the span is set, stays uncolored.
                append(" ")
            }.let {
                SpannedString(it)
            }
            updateState {
                copy(firstCommentUserTag = firstCommentUserTag)
            }
        } else {
            updateState {
                copy(
                    firstCommentUserTag = null,
                    isFirstCommentUserTag = false
                )
            }
        }

    }
}
