package ai.raltelio.dearmate.view.reply

import ai.raltelio.dearmate.R
import app.binding.validation.CommentUtils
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
import app.mate.usecase.FetchReportEventUseCase
import app.mate.usecase.SetReportUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.base.BaseViewModel
import app.task.CustomTypefaceSpan
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.GetUserProfileUseCase
import app.model.ChatRole
import app.model.Comment
import app.model.CommentChange
import app.model.PostContent
import app.model.ReportAction
import app.model.ReportType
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
import m3.CommentMapper
import comment.Comment as CommentModel
import app.platform.ResourceProvider
import interactor.CommentLikeV2UseCase
import interactor.DeleteCommentUseCase
import interactor.FetchCommentEventUseCase
import interactor.GetContentUseCase
import interactor.SetContentCommentUseCase
import interactor.UpdateContentCommentUseCase

@HiltViewModel
class ReplyDetailViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val getContentUseCase: GetContentUseCase,
    private val setCommentUseCase: SetContentCommentUseCase,
    private val commentLikeV2UseCase: CommentLikeV2UseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val setReportUseCase: SetReportUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val blockUseCase: BlockUseCase,
    private val updateContentCommentUseCase: UpdateContentCommentUseCase,
    fetchCommentEventUseCase: FetchCommentEventUseCase,
    fetchBlockEventUseCase: FetchBlockEventUseCase,
    fetchReportEventUseCase: FetchReportEventUseCase
) : BaseViewModel<ReplyDetailViewModel.State>(stateHandle) {

    data class State(
        val isLoading: Boolean = false,
        val contentInfo: PostContent? = null,
        val comments: List<Comment> = listOf(),
        val userComment: String = "",
        val isEnableComment: Boolean = false,
        val isTooltip: Boolean = false,
        val tooltipText: Spanned? = null,
        val selectedComment: Comment? = null,
        val modifiedComment: Comment? = null,
        val clearEtMessage: Boolean? = null,
        val firstCommentUserTag: SpannedString? = null,
        val isFirstCommentUserTag: Boolean = true // 첫 답글의 태그를 1번만 초기화 수행
    ) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? {
            // The state is not persisted, so after process recreation it starts again from the
            // defaults.
            return null // no need save state
        }
    }

    /**
     * CONTENT_ID is required. Constructing without it throws IllegalStateException.
     */
    private val contentId: Int = checkNotNull(stateHandle.get<Int>("CONTENT_ID"))
    private val commentId: Int? = stateHandle.get<Int>("COMMENT_ID")
    private val savedComments: List<Comment>? = stateHandle.get<List<Comment>>("COMMENTS")

    private val _comments = MutableStateFlow(listOf<CommentModel>())
    val comments = _comments.asStateFlow()
    /**
     * A MutableSharedFlow with no replay and no buffer. An emit with no active collector is
     * dropped, and a late subscriber never sees past events.
     */
    private val _insertEvent = MutableSharedFlow<Int>()
    val insertEvent = _insertEvent.asSharedFlow()
    private val _deleteEvent = MutableSharedFlow<Int>()
    val deleteEvent = _deleteEvent.asSharedFlow()
    private val _updateEvent = MutableSharedFlow<Int>()
    val updateEvent = _updateEvent.asSharedFlow()
    private val _toastEvent = MutableSharedFlow<Int>()
    val toastEvent = _toastEvent.asSharedFlow()

    private val commentMapper = CommentMapper(resourceProvider)

    init {

        loadComments(true)

        // Rebuilds the flat display list only when the comments list changes, not on loading or
        // tooltip changes. Top-level comments are those with a null parentId; a reply whose
        // parentId matches no top-level comment is never emitted.
        state.distinctUntilChangedBy { it.comments }.onEach { currentState ->
            val parentList = currentState.comments.groupBy { it.parentId }
            val parents = parentList[null] ?: listOf()
            val result = mutableListOf<CommentModel>()

            for (parent in parents) {
                val children = parentList[parent.id] ?: listOf()
                val isBlockedOrHidden = parent.isBlock || parent.isHidden

                val parentItems = mutableListOf<CommentModel.ParentComment>()

                // 차단되거나 숨겨진 댓글이라도 보이는 답글이 있으면 확인할 수 없는 댓글로 출력
                if (isBlockedOrHidden && children.filter { !it.isBlock && !it.isHidden }.isNotEmpty()) {
                    parentItems.add(
                        CommentModel.ParentComment(
                            parent.id,
                            SpannableStringBuilder().apply {
                                append(
                                    "확인할수 없는 사용자",
                                    ForegroundColorSpan(commentMapper.resourceProvider.getColor(2131100355)),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }.let {
                                // SpannedString freezes the builder into an immutable copy for the
                                // state.
                                SpannedString(it)
                            },
                            parent.user?.profileImage ?: "",
                            CommentUtils.formatTime(parent.createdAt),
                            SpannableStringBuilder().apply {
                                append(
                                    "확인할수 없는 댓글입니다.",
                                    ForegroundColorSpan(commentMapper.resourceProvider.getColor(2131100354)),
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
                            parent.user?.id ?: -1L,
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

                // parentItems holds at most one entry: either the placeholder above or the real
                // parent, never both.
                if (!isBlockedOrHidden) {
                    parentItems.add(
                        CommentModel.ParentComment(
                            parent.id,
                            when (parent.publisherType) {
                                ChatRole.USER -> parent.user?.nickname ?: ""
                                ChatRole.MATE -> parent.mate?.name ?: ""
                            },
                            when (parent.publisherType) {
                                ChatRole.USER -> parent.user?.profileImage ?: ""
                                ChatRole.MATE -> parent.mate?.profileImage ?: ""
                            },
                            CommentUtils.formatTime(parent.createdAt),
                            if (parent.isFeedbackHidden) parent.comment else SpannableStringBuilder().apply {
                                append(
                                    "삭제된 댓글입니다.",
                                    ForegroundColorSpan(commentMapper.resourceProvider.getColor(2131100354)),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }.let {
                                SpannedString(it)
                            },
                            if (parent.likeCount == 0) "좋아요" else "좋아요 ${parent.likeCount}개",
                            SpannableStringBuilder().apply {
                                // The dislike label is bold only when isOpened is set; otherwise
                                // it is plain text.
                                if (parent.isOpened) {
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
                            parent.isFeedbackHidden.not(),
                            parent.isMine ?: false,
                            parent.isOpened,
                            parent.isEdited,
                            parent.user?.id ?: -1L,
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

                val childItems = mutableListOf<CommentModel.ChildComment>()

                // 차단한 사용자의 댓글은 보이지 않도록
                for (child in children.filter { !it.isBlock && !it.isHidden }) {
                    childItems.add(
                        CommentModel.ChildComment(
                            child.id,
                            when (child.publisherType) {
                                ChatRole.USER -> child.user?.nickname ?: ""
                                ChatRole.MATE -> child.mate?.name ?: ""
                            },
                            when (child.publisherType) {
                                ChatRole.USER -> child.user?.profileImage ?: ""
                                ChatRole.MATE -> child.mate?.profileImage ?: ""
                            },
                            CommentUtils.formatTime(child.createdAt),
                            if (child.isFeedbackHidden) child.comment else "삭제된 대댓글입니다.",
                            if (child.likeCount == 0) "좋아요" else "좋아요 ${child.likeCount}개",
                            SpannableStringBuilder().apply {
                                if (child.isOpened) {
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
                            child.isFeedbackHidden.not(),
                            child.isMine ?: false,
                            child.isOpened,
                            child.isEdited,
                            child.user?.id ?: -1L,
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

                // Each parent group is emitted with its visible replies first and the parent entry
                // last, so the list order is children, then parent, group by group.
                result.addAll(childItems + parentItems)
            }

            _comments.emit(result)

        }.launchIn(viewModelScope)

        fetchCommentEventUseCase.observeContent().onEach { event ->
            when (event) {
                is CommentChange.Insert -> {
                    // Only inserts for this content are applied. Modify and Delete are matched by
                    // comment id alone, and ids not in the current list are ignored.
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
                                this[index] = this[index].copy(comment = event.comment)
                            })
                        }
                    }
                }

                is CommentChange.Delete -> {
                    val index = state.value.comments.indexOfFirst { it.id == event.commentId }
                    if (index > -1) {
                        updateState {
                            copy(comments = comments.toMutableList().apply { removeAt(index) })
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)

        fetchBlockEventUseCase
            .repository
            .blockEvent()
            .onEach {

                when (it) {
                    is UserAction.AddUser -> {
                        val userId = it.userId
                        // Blocking marks every comment by that user locally, with no reload.
                        // Unblocking below reloads from the use case instead of clearing the flag.
                        updateState {
                            copy(comments = comments.map { comment ->
                                if (comment.user?.id == userId) comment.copy(isBlock = true) else comment
                            })
                        }
                    }

                    is UserAction.RemoveUser -> {
                        loadComments(false)
                    }
                }

            }
            .launchIn(viewModelScope)

        // Only comment reports trigger a reload. Every other report type and action is ignored.
        fetchReportEventUseCase.observeMates().onEach {
            when (it) {
                is ReportAction.AddReport -> {
                    when (it.type) {
                        ReportType.COMMENT -> {
                            loadComments(false)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun loadComments(isInit: Boolean) {
        // Failures go to errorHandler. The fetched content is not written into state here.
        viewModelScope.launch(errorHandler) {
            getContentUseCase.invoke(contentId)
        }
    }

    override fun getInitialState(): BaseViewModel.ViewState {
        return State()
    }

    override fun onLoadingChanged(change: Boolean) {
        try {
            // Compare-and-set loop. It retries until the loading flag is applied on top of the
            // latest state, so a concurrent update is not overwritten.
            while (true) {
                val value = mutableState.value
                val newValue = value.copy(isLoading = change)
                if (mutableState.compareAndSet(value, newValue)) {
                    // State.getSavedState always returns null, so nothing is written to the
                    // SavedStateHandle here.
                    newValue.getSavedState()
                        ?.also { savedStateHandle.set("keyState", it) }
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun selectComment(id: Int?) {
        // A null id or an id not found in state.comments leaves the state unchanged.
        if (id == null) return
        val index = state.value
            .comments
            .indexOfFirst { it.id == id }
            .takeIf { it > -1 } ?: return

        updateState {
            val comment = comments[index]
            copy(
                isTooltip = true,
                tooltipText = SpannableStringBuilder().apply {
                    val start = length
                    append(
                        when (comment.publisherType) {
                            ChatRole.USER -> comment.user?.nickname ?: ""
                            ChatRole.MATE -> comment.mate?.name ?: ""
                        }
                    )
                    setSpan(
                        CustomTypefaceSpan(resourceProvider.getTypeface()),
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

        // Looks the id up in the rendered list, not in state.comments, so only a reply
        // (ChildComment) can produce a user tag.
        val selectedComment =
            comments.value.firstOrNull { it.id == id } as? CommentModel.ChildComment

        // The tag is built only once, while none is set. Any other selection clears it and sets
        // isFirstCommentUserTag to false.
        if (selectedComment != null && state.value.firstCommentUserTag == null) {
            // For a reply by "kim" this yields "@kim " with the color span covering "@kim" and the
            // trailing space left unstyled.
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
