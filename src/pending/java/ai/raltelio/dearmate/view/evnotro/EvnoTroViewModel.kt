package ai.raltelio.dearmate.view.evnotro

import app.binding.validation.formatDateTime
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import c0.CommentLikeUseCase
import c0.CommentUnlikeUseCase
import c0.DeleteCommentUseCase
import c0.FetchAnswerCommentEventUseCase
import c0.FetchAnswerEventUseCase
import c0.GetAnswerCommentsUseCase
import c0.SetCommentUseCase
import c0.UpdateAnswerLikeUseCase
import c0.UpdateCommentUseCase
import ui.resources.ResourceHolder
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import feed.ListItem
import app.ui.base.BaseViewModel
import app.task.CustomTypefaceSpan
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.GetUserProfileUseCase
import app.insets.toLocalDate
import app.model.AnswerAction
import app.model.ChatRole
import app.model.Comment
import app.model.CommentAction
import app.model.Question
import app.model.ReportAction
import app.model.ReportType
import app.model.UserAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.platform.FontProvider
import java.time.LocalDate

class EvnoTroViewModel(
    stateHandle: SavedStateHandle,
    resourceProvider: FontProvider,
    private val getAnswerCommentsUseCase: GetAnswerCommentsUseCase,
    private val updateAnswerLikeUseCase: UpdateAnswerLikeUseCase,
    private val commentLikeUseCase: CommentLikeUseCase,
    private val commentUnlikeUseCase: CommentUnlikeUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val setReportUseCase: RepositoryInvoker,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val blockUseCase: BlockUseCase,
    private val setCommentUserCase: SetCommentUseCase,
    private val updateCommentUseCase: UpdateCommentUseCase,
    fetchAnswerEventUseCase: FetchAnswerEventUseCase,
    fetchAnswerCommentEventUseCase: FetchAnswerCommentEventUseCase,
    fetchBlockEventUseCase: FetchBlockEventUseCase,
    fetchReportEventUseCase: MateFlowSource,
) : BaseViewModel<EvnoTroViewModel.State>(stateHandle) {
    data class State(
        val isLoading: Boolean = false,
        val title: String = "",
        val userMessage: String = "",
        val isEnableConfirm: Boolean = false,
        val answerId: Int? = null,
        val question: Question? = null,
        val comments: List<Comment>? = null,
        val isTooltip: Boolean = false,
        val modifiedComment: Comment? = null
    ) : BaseViewModel.ViewState {
        override val savedState: Parcelable?
            get() = null
    }

    override fun initState(): State {
        return State()
    }

    override fun loadingState(isLoading: Boolean) {
        try {
            updateState { copy(isLoading = isLoading) }.savedState?.let {
                savedStateHandle["keyState"] = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A missing answer id throws while the view model is being constructed.
     */
    private val answerId: Int =
        (stateHandle.get<Int>("STATE_ANSWER_ID") ?: throw IllegalStateException("Required value was null."))

    /**
     * May be null; then the list filter never passes and answer events find no index.
     */
    private val question = stateHandle.get<Question>("STATE_QUESTION")

    val messageEvent: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    private val _listItems = MutableStateFlow<List<ListItem>>(emptyList())
    val listItems: StateFlow<List<ListItem>> = _listItems.asStateFlow()

    private val resourceHolder = ResourceHolder(resourceProvider)

    private val _deleteCommentEvent = MutableSharedFlow<Unit>()
    val deleteCommentEvent: SharedFlow<Unit> = _deleteCommentEvent.asSharedFlow()
    private val _reportEvent = MutableSharedFlow<Unit>()
    val reportEvent: SharedFlow<Unit> = _reportEvent.asSharedFlow()
    private val _profileEvent = MutableSharedFlow<Unit>()
    val profileEvent: SharedFlow<Unit> = _profileEvent.asSharedFlow()
    private val _blockEvent = MutableSharedFlow<Unit>()
    val blockEvent: SharedFlow<Unit> = _blockEvent.asSharedFlow()
    private val _commentEvent = MutableSharedFlow<Unit>()
    val commentEvent: SharedFlow<Unit> = _commentEvent.asSharedFlow()

    /**
     * This block must stay below the property declarations: Kotlin runs initializers in order, so
     * answerId, question and the event flows must already be set when fetchComments and the
     * collectors start.
     */
    init {
        fetchComments()

        // Rebuild the list whenever the question or the comments change
        state.distinctUntilChanged(StateComparator)
            .filter { it.answerId != null && it.question != null }
            .onEach { currentState ->
                val selectedAnswerId = currentState.answerId!!
                // Non-null here because of the filter above.
                val currentQuestion = currentState.question!!
                val comments = currentState.comments ?: emptyList()

                val today = LocalDate.now()
                // Rather than emitting, this throws if the date cannot be converted or the
                // selected answer is not in question.answers.
                val questionDate = currentQuestion.date.toLocalDate()
                    ?: throw IllegalAccessError("서버의 날짜 형식이 잘못 되었습니다.")
                val answer = currentQuestion.answers.firstOrNull { it.id == selectedAnswerId }
                    ?: throw IllegalArgumentException("잘못된 접근입니다.")

                // Hidden comments are dropped, while blocked ones keep their slot with masked
                // text. The visible count passed to the answer item is therefore
                // commentItems.size, which counts blocked comments but not hidden ones.
                val commentItems = comments.filter { !it.isHidden }.map { comment ->
                    if (comment.isBlocked) {
                        // Comments of blocked users are shown masked
                        ListItem.Comment(
                            comment.id,
                            buildSpannedString {
                                color(resourceHolder.resourceProvider.getColor(2131100355)) {
                                    append("확인할수 없는 사용자")
                                }
                            },
                            null,
                            "",
                            buildSpannedString {
                                color(resourceHolder.resourceProvider.getColor(2131100354)) {
                                    append("확인할수 없는 댓글입니다.")
                                }
                            },
                            "",
                            "",
                            comment.isLiked,
                            comment.isMine ?: false,
                            comment.isDisliked,
                            comment.isReported,
                            comment.user?.id ?: -1L,
                            false,
                            comment.mateId,
                            comment.writerType,
                            comment.writerType == ChatRole.USER
                        )
                    } else {
                        // Name and image come from user or mate depending on writerType. A missing
                        // author yields an empty string.
                        val name = when (comment.writerType) {
                            ChatRole.USER -> comment.user?.nickname ?: ""
                            ChatRole.MATE -> comment.mate?.name ?: ""
                        }
                        val profileImage = when (comment.writerType) {
                            ChatRole.USER -> comment.user?.profileImage ?: ""
                            ChatRole.MATE -> comment.mate?.profileImage ?: ""
                        }
                        val createdAt = formatDateTime(comment.createdAt)
                        // Inactive comments stay in the list, but their text is replaced with the
                        // placeholder.
                        val content: CharSequence = if (comment.isActive) {
                            comment.content
                        } else {
                            buildSpannedString {
                                color(resourceHolder.resourceProvider.getColor(2131100354)) {
                                    append("삭제된 댓글입니다.")
                                }
                            }
                        }
                        // A count of 0 shows the bare label, and 3 shows the label with "3개".
                        val likeText = if (comment.likeCount == 0) "좋아요" else "좋아요 ${comment.likeCount}개"
                        val dislikeText = buildSpannedString {
                            // The label is bold only while the comment is disliked.
                            if (comment.isDisliked) {
                                bold { append("싫어요") }
                            } else {
                                append("싫어요")
                            }
                        }
                        // The author id falls back to -1L when there is no user. The last argument
                        // is true only for user-written comments.
                        ListItem.Comment(
                            comment.id,
                            name,
                            profileImage,
                            createdAt,
                            content,
                            likeText,
                            dislikeText,
                            comment.isLiked,
                            comment.isMine ?: false,
                            comment.isDisliked,
                            comment.isReported,
                            comment.user?.id ?: -1L,
                            !comment.isActive || comment.isBlocked,
                            comment.mateId,
                            comment.writerType,
                            comment.writerType == ChatRole.USER
                        )
                    }
                }

                val questionId = currentQuestion.id
                // Today's question gets a highlighted title
                val title = buildSpannedString {
                    // The comparison uses LocalDate.now() at rebuild time, so the highlight can
                    // change across midnight only on the next rebuild. Month and day print without
                    // leading zeros.
                    if (today == questionDate) {
                        inSpans(
                            ForegroundColorSpan(resourceHolder.resourceProvider.getColor(2131099828)),
                            CustomTypefaceSpan(resourceHolder.resourceProvider.getTypeface())
                        ) {
                            append("${questionDate.monthValue}월 ${questionDate.dayOfMonth}일 오늘의 질문")
                        }
                    } else {
                        append("${questionDate.monthValue}월 ${questionDate.dayOfMonth}일의 질문")
                    }
                    // The writer suffix is appended after either branch and sits outside the
                    // highlight spans.
                    currentQuestion.writer?.let {
                        append(" | from ${it.nickname}")
                    }
                }
                // Mate fields win over user fields when both are present.
                val profileImage = answer.mate?.profileImage ?: answer.user?.profileImage ?: ""
                val name = answer.mate?.name ?: answer.user?.nickname ?: ""
                // The value is capped for display: 99 gives "99" and 100 gives "99+". This uses
                // the server count, not the visible comment count.
                val commentCount = if (answer.commentCount > 99) "99+" else answer.commentCount.toString()
                val mateCode = answer.mate?.code
                val mateId = answer.mate?.id
                val userId = answer.user?.id
                val answerItem = ListItem.Answer(
                    questionId,
                    title,
                    currentQuestion.content,
                    profileImage,
                    name,
                    answer.content,
                    commentCount,
                    commentItems.size.toString(),
                    answer.isLiked,
                    mateCode,
                    userId,
                    mateId
                )

                // Comments come first and the answer item is always the last element.
                _listItems.emit(commentItems + listOf(answerItem))
            }
            .launchIn(viewModelScope)

        // Indices sent for answer events are positions in the saved-state question's answers, not
        // in listItems.
        fetchAnswerEventUseCase.repository.getAnswerEvents()
            .onEach { event ->
                when (event) {
                    is AnswerAction.Like -> onAnswerLikeChanged(event.answerId, true)
                    is AnswerAction.Unlike -> onAnswerLikeChanged(event.answerId, false)
                    is AnswerAction.Update -> {
                        // Only updates to this view's answer are forwarded.
                        if (answerId == event.answerId) {
                            question?.answers?.indexOfFirst { it.id == event.answerId }
                                ?.takeIf { it > -1 }
                                ?.let { sendEvent(AnswerUpdated(it)) }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        fetchAnswerCommentEventUseCase.repository.getCommentEvents()
            .onEach { event ->
                when (event) {
                    is CommentAction.Edit -> {
                        // Edit is not filtered by answerId, but an id missing from the current
                        // comments finds no index and sends nothing. Indices here and below are
                        // positions in the unfiltered state comments.
                        state.value.comments?.indexOfFirst { it.id == event.commentId }
                            ?.takeIf { it > -1 }
                            ?.let { sendEvent(CommentUpdated(it, event.content)) }
                    }
                    is CommentAction.Delete -> {
                        // Delete and Add apply only to comments of this view's answer.
                        if (event.answerId == answerId) {
                            state.value.comments?.indexOfFirst { it.id == event.commentId }
                                ?.takeIf { it > -1 }
                                ?.let { sendEvent(CommentDeleted(it)) }
                        }
                    }
                    is CommentAction.Add -> {
                        if (event.answerId == answerId) {
                            sendEvent(CommentAdded(event.comment))
                        }
                    }
                    is CommentAction.Like -> onCommentLikeChanged(event.commentId, true)
                    is CommentAction.UnLike -> onCommentLikeChanged(event.commentId, false)
                    is CommentAction.Dislike -> onCommentDislikeChanged(event.commentId, true)
                    is CommentAction.UnDislike -> onCommentDislikeChanged(event.commentId, false)
                }
            }
            .launchIn(viewModelScope)

        fetchBlockEventUseCase.repository.getBlockEvents()
            .onEach { event ->
                when (event) {
                    is UserAction.Unblocked -> fetchComments()
                    is UserAction.Blocked -> sendEvent(UserBlocked(event.userId))
                }
            }
            .launchIn(viewModelScope)

        // Only comment reports are handled, and other report types are ignored.
        fetchReportEventUseCase.observeMates()
            .onEach { event ->
                if (event is ReportAction.Reported && event.type == ReportType.ANSWER_COMMENT) {
                    state.value.comments?.indexOfFirst { it.id == event.targetId }
                        ?.takeIf { it > -1 }
                        ?.let { sendEvent(CommentReported(it)) }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The state starts with answerId and question null, so the list is first built only after this
     * fetch copies them in. Failures go to exceptionHandler.
     */
    private fun fetchComments() {
        viewModelScope.launch(exceptionHandler) {
            val comments = getAnswerCommentsUseCase(answerId)
            updateState { copy(answerId = answerId, question = question, comments = comments) }
        }
    }

    /**
     * The parameter shadows the property, so this.answerId is the view's own answer.
     */
    private fun onAnswerLikeChanged(answerId: Int, isLiked: Boolean) {
        if (this.answerId == answerId) {
            question?.answers?.indexOfFirst { it.id == answerId }
                ?.takeIf { it > -1 }
                ?.let { sendEvent(AnswerLikeChanged(it, isLiked)) }
        }
    }

    private fun onCommentLikeChanged(commentId: Int, isLiked: Boolean) {
        state.value.comments?.indexOfFirst { it.id == commentId }
            ?.takeIf { it > -1 }
            ?.let { sendEvent(CommentLikeChanged(it, isLiked)) }
    }

    private fun onCommentDislikeChanged(commentId: Int, isDisliked: Boolean) {
        state.value.comments?.indexOfFirst { it.id == commentId }
            ?.takeIf { it > -1 }
            ?.let { sendEvent(CommentDislikeChanged(it, isDisliked)) }
    }

    /**
     * distinctUntilChanged treats two states as equal when question and comments match, so changes
     * to isLoading, title, tooltip or modifiedComment never rebuild the list.
     */
    object StateComparator : Function2<State, State, Boolean> {
        override fun invoke(old: State, new: State): Boolean {
            return (old.question == new.question && old.comments == new.comments)
        }
    }
}
