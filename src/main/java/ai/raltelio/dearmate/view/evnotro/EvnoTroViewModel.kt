/*
 * Backs a screen that shows one answer to a question together with the answer's comments. The
 * question, the comments and the screen's flags live in UiState. A collector on that state
 * rebuilds a flat list of ListItem rows whenever the question or the comment list changes: the
 * comment rows come first and a header row for the answer comes last. Streams of answer, comment,
 * block and report events change the state through updateState with small action objects, and each
 * change then reaches the list through that collector. The public action methods launch coroutines
 * on viewModelScope, and several of them emit one-shot signals on the shared flows below.
 */
package ai.raltelio.dearmate.view.evnotro

import util.formatTime
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.answer.CommentReactionUseCase
import app.domain.answer.DeleteCommentUseCase
import app.domain.answer.FetchAnswerEventUseCase
import app.domain.answer.FetchCommentEventUseCase
import app.domain.answer.GetAnswerCommentsUseCase
import app.domain.answer.SetAnswerLikeUseCase
import app.domain.answer.SetCommentUseCase
import app.domain.answer.UpdateCommentUseCase
import app.evnotro.coroutines.deleteComment as deleteCommentBody
import app.evnotro.coroutines.getInfo
import app.evnotro.coroutines.getUserProfile
import app.evnotro.coroutines.removeBlock as removeBlockBody
import app.evnotro.coroutines.report
import app.evnotro.coroutines.updateAnswerLike
import app.evnotro.coroutines.updateCommentLike as updateCommentLikeBody
import app.evnotro.coroutines.updateCommentUnlike as updateCommentUnlikeBody
import app.evnotro.coroutines.updateMessage as updateMessageBody
import app.model.CommentAction2
import app.model.ReportType2
import app.model.User2
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import feed.ListItem
import app.ui.base.BaseViewModel
import app.task.CustomTypefaceSpan
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.GetUserProfileUseCase
import app.insets.parseDate
import app.model.AnswerAction
import app.model.ChatRole
import app.model.Comment
import app.model.Question
import app.model.ReportAction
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

/**
 * commentLikeUseCase and commentUnlikeUseCase have the same type, so swapping those two
 * constructor arguments would still compile but would mix up the two reactions.
 */
class EvnoTroViewModel(
    stateHandle: SavedStateHandle,
    private val resourceProvider: FontProvider,
    val getAnswerCommentsUseCase: GetAnswerCommentsUseCase,
    val updateAnswerLikeUseCase: SetAnswerLikeUseCase,
    val commentLikeUseCase: CommentReactionUseCase,
    val commentUnlikeUseCase: CommentReactionUseCase,
    val deleteCommentUseCase: DeleteCommentUseCase,
    val setReportUseCase: RepositoryInvoker,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val blockUseCase: BlockUseCase,
    val setCommentUserCase: SetCommentUseCase,
    val updateCommentUseCase: UpdateCommentUseCase,
    fetchAnswerEventUseCase: FetchAnswerEventUseCase,
    fetchAnswerCommentEventUseCase: FetchCommentEventUseCase,
    fetchBlockEventUseCase: FetchBlockEventUseCase,
    fetchReportEventUseCase: MateFlowSource,
) : BaseViewModel<EvnoTroViewModel.UiState>(stateHandle) {
    /**
     * isLoading, title, userMessage, isEnableConfirm, isTooltip and modifiedComment do not feed
     * the list rebuild, because StateComparator only compares question and comments.
     */
    data class UiState(
        @JvmField val isLoading: Boolean = false,
        @JvmField val title: String = "",
        @JvmField val userMessage: String = "",
        @JvmField val isEnableConfirm: Boolean = false,
        val answerId: Int? = null,
        val question: Question? = null,
        val comments: List<Comment>? = null,
        @JvmField val isTooltip: Boolean = false,
        val modifiedComment: Comment? = null
    ) : BaseViewModel.ViewState {
        /**
         * Returns null, so this state offers nothing to save as a Parcelable.
         */
        override fun getSavedState(): Parcelable? = null
    }

    /**
     * Starts with a null answerId and a null question, so the rebuild collector in init emits no
     * rows until both are set.
     */
    override fun getInitialState(): UiState {
        return UiState()
    }

    /**
     * Only the isLoading flag changes here, which StateComparator ignores, so toggling the loading
     * state never rebuilds the list.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /**
     * Read at construction and required: a missing saved value throws at once. It is declared
     * above the init block, so it is already set when the event handlers there compare against it.
     */
    val answerId: Int =
        (stateHandle.get<Int>("STATE_ANSWER_ID") ?: throw IllegalStateException("Required value was null."))

    private val question = stateHandle.get<Question>("STATE_QUESTION")

    /** A mate's name and id, to open the chat with it. */
    val answerEvents: SharedFlow<Pair<String, Int>> = MutableSharedFlow<Pair<String, Int>>().asSharedFlow()

    /**
     * Written only by the rebuild collector in init. The view reads it through listItems.
     */
    private val _listItems = MutableStateFlow<List<ListItem>>(emptyList())
    @JvmField
    val listItems: StateFlow<List<ListItem>> = _listItems.asStateFlow()


    /** A comment was deleted. */
    val commentTrigger = MutableSharedFlow<Unit>()
    /**
     * The MutableSharedFlow is created with no replay and no buffer. If nothing is collecting, an
     * emit is dropped; otherwise the emitter suspends until every collector has taken the value.
     */
    val deleteItems: SharedFlow<Unit> = commentTrigger.asSharedFlow()
    /** A report was sent. */
    val answerLoadTrigger = MutableSharedFlow<Unit>()
    /**
     * The only shown emitter is reportAnswer, which signals here after the report request returns.
     */
    val reportItems: SharedFlow<Unit> = answerLoadTrigger.asSharedFlow()
    /** A writer's profile was fetched, to open it. */
    val likeTrigger = MutableSharedFlow<Triple<User2, List<Comment>, Int>>()
    /**
     * The Int in the triple is passed through as given; no shown code reads it here.
     */
    val likeItems: SharedFlow<Triple<User2, List<Comment>, Int>> = likeTrigger.asSharedFlow()
    /** The writer is blocked: their id, to offer unblocking. */
    val blockTrigger = MutableSharedFlow<Long>()
    val blockedItems: SharedFlow<Long> = blockTrigger.asSharedFlow()
    /** A comment was sent; the keyboard closes. */
    val reportTrigger = MutableSharedFlow<Unit>()
    /**
     * Exposes reportTrigger; the naming differs from its field, so check the comment above
     * reportTrigger rather than the name.
     */
    val closeKeyboardEvents: SharedFlow<Unit> = reportTrigger.asSharedFlow()

    /**
     * The comments are requested before any collector starts. The collectors all run on
     * viewModelScope and are cancelled together with it.
     */
    init {
        fetchComments()

        // Rebuild the list whenever the question or the comments change
        state.distinctUntilChanged(StateComparator)
            .filter { it.answerId != null && it.question != null }
            .onEach { currentState ->
                val selectedAnswerId = currentState.answerId!!
                // The filter above has already removed states with a null answerId or question, so
                // these non-null assertions hold.
                val currentQuestion = currentState.question!!
                // A null comment list is treated as empty, which makes the header's comment count
                // "0".
                val comments = currentState.comments ?: emptyList()

                // Read on every rebuild. A list built just before midnight keeps its "today" title
                // until the next rebuild.
                val today = LocalDate.now()
                // Rather than emitting, this throws if the date cannot be converted, and skips the
                // rebuild if the selected answer is not in question.answers.
                val questionDate = currentQuestion.date.parseDate()
                    ?: throw IllegalAccessError("서버의 날짜 형식이 잘못 되었습니다.")
                val answer = currentQuestion.answers.firstOrNull { it.id == selectedAnswerId }
                    ?: return@onEach

                // Hidden comments are dropped before mapping, so they get no row and do not count
                // toward the header's comment count. Blocked comments keep a row, but it is
                // masked.
                val commentItems = comments.filter { !it.isHidden }.map { comment ->
                    if (comment.isBlock) {
                        // Comments of blocked users are shown masked
                        ListItem.Comment(
                            comment.id,
                            buildSpannedString {
                                // A masked row keeps the comment id, the reaction and ownership
                                // flags and the ids. It replaces the name and the text with fixed
                                // strings, passes a null image and empty time and reaction labels,
                                // and passes false where the other branch passes its deleted flag.
                                color(resourceProvider.getColor(2131100355)) {
                                    append("확인할수 없는 사용자")
                                }
                            },
                            null,
                            "",
                            buildSpannedString {
                                color(resourceProvider.getColor(2131100354)) {
                                    append("확인할수 없는 댓글입니다.")
                                }
                            },
                            "",
                            "",
                            comment.isLike,
                            comment.isMine ?: false,
                            comment.isUnlike,
                            comment.isOpened,
                            comment.user?.userId ?: -1L,
                            false,
                            comment.mateId,
                            comment.publisherType,
                            comment.publisherType == ChatRole.USER
                        )
                    } else {
                        // USER publishers take their name and image from comment.user; every other
                        // role takes them from mateInfo. A missing source gives "".
                        val name = when (comment.publisherType) {
                            ChatRole.USER -> comment.user?.nickname ?: ""
                            else -> comment.mateInfo?.name ?: ""
                        }
                        val profileImage = when (comment.publisherType) {
                            ChatRole.USER -> comment.user?.profileImage ?: ""
                            else -> comment.mateInfo?.profileImage ?: ""
                        }
                        val createdAt = comment.createdAt.formatTime()
                        // A false status marks the comment as deleted: its text is replaced by a
                        // fixed notice, but the row stays.
                        val content: CharSequence = if (comment.status) {
                            comment.comment
                        } else {
                            buildSpannedString {
                                color(resourceProvider.getColor(2131100354)) {
                                    append("삭제된 댓글입니다.")
                                }
                            }
                        }
                        // For example, a likeCount of 0 gives the bare label, and a likeCount of 3
                        // gives the label followed by "3개".
                        val likeText = if (comment.likeCount == 0) "좋아요" else "좋아요 ${comment.likeCount}개"
                        val dislikeText = buildSpannedString {
                            // The dislike label never shows a count. It is only bolded when the
                            // current user has disliked the comment.
                            if (comment.isUnlike) {
                                bold { append("싫어요") }
                            } else {
                                append("싫어요")
                            }
                        }
                        // In this branch isBlock is always false, so the deleted-or-blocked flag
                        // below is true exactly when status is false.
                        ListItem.Comment(
                            comment.id,
                            name,
                            profileImage,
                            createdAt,
                            content,
                            likeText,
                            dislikeText,
                            comment.isLike,
                            comment.isMine ?: false,
                            comment.isUnlike,
                            comment.isOpened,
                            comment.user?.userId ?: -1L,
                            !comment.status || comment.isBlock,
                            comment.mateId,
                            comment.publisherType,
                            comment.publisherType == ChatRole.USER
                        )
                    }
                }

                // The question id becomes the header row's id.
                val questionId = currentQuestion.id
                // Today's question gets a highlighted title
                val title = buildSpannedString {
                    // The comparison is on whole LocalDate values. A question from 3 May viewed on
                    // 3 May gets the colored "5월 3일 오늘의 질문" title, while on any other day it reads
                    // "5월 3일의 질문". The year is not printed but still takes part in the comparison.
                    if (today == questionDate) {
                        inSpans(
                            ForegroundColorSpan(resourceProvider.getColor(2131099828)),
                            CustomTypefaceSpan(resourceProvider.typeface)
                        ) {
                            append("${questionDate.monthValue}월 ${questionDate.dayOfMonth}일 오늘의 질문")
                        }
                    } else {
                        append("${questionDate.monthValue}월 ${questionDate.dayOfMonth}일의 질문")
                    }
                    // The asker's nickname is appended only when the question carries a user.
                    currentQuestion.user?.let {
                        append(" | from ${it.nickname}")
                    }
                }
                // The answer's mate wins over its user for both the image and the name; when
                // neither exists the value is "".
                val profileImage = answer.mate?.profileImage ?: answer.user?.profileImage ?: ""
                val name = answer.mate?.name ?: answer.user?.nickname ?: ""
                // The like count is capped for display: 99 gives "99" and 100 gives "99+". The
                // comment count shown is the visible one.
                val likeCount = if (answer.likeCount > 99) "99+" else answer.likeCount.toString()
                // These three ids are null when the answer has no mate or no user, and they are
                // passed to the header as they are.
                val mateCode = answer.mate?.sendbirdId
                val mateId = answer.mate?.id
                val userId = answer.user?.userId
                val answerItem = ListItem.Header(
                    questionId,
                    title,
                    currentQuestion.question,
                    profileImage,
                    name,
                    answer.answer,
                    likeCount,
                    commentItems.size.toString(),
                    answer.isLike,
                    mateCode,
                    userId,
                    mateId
                )

                // The header is appended after every comment row, so it is always the last element
                // of the emitted list.
                _listItems.emit(commentItems + listOf(answerItem))
            }
            .launchIn(viewModelScope)

        // Like events are filtered by answer id inside onAnswerLikeChanged. A Delete event only
        // acts when it names this screen's answer and that answer is still present in
        // question.answers.
        fetchAnswerEventUseCase()
            .onEach { event ->
                when (event) {
                    is AnswerAction.AddLike -> onAnswerLikeChanged(event.id, true)
                    is AnswerAction.RemoveLike -> onAnswerLikeChanged(event.id, false)
                    is AnswerAction.Delete -> {
                        if (answerId == event.answerId) {
                            // indexOfFirst gives -1 when the answer is missing, and takeIf turns
                            // that into null, so no action is applied.
                            state.value.question?.answers?.indexOfFirst { it.id == event.answerId }
                                ?.takeIf { it > -1 }
                                ?.let { updateState(RemoveAnswerAt(it)) }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        // Comment events arrive for any answer. Modify and the four reaction events are matched by
        // comment id alone, while Delete and Insert are first checked against this screen's
        // answerId.
        fetchAnswerCommentEventUseCase()
            .onEach { event ->
                when (event) {
                    is CommentAction2.Modify -> {
                        // Edit is not filtered by answerId, but an id missing from the current
                        // comments finds no index and changes nothing.
                        state.value.comments?.indexOfFirst { it.id == event.commentId }
                            ?.takeIf { it > -1 }
                            ?.let { updateState(SetItemText(it, event.comment)) }
                    }
                    is CommentAction2.Delete -> {
                        // Delete and Insert apply only to comments of this view's answer.
                        if (event.answerId == answerId) {
                            // The deleted comment is located by id in the current list, and its
                            // index is what ClearItemHighlight receives.
                            state.value.comments?.indexOfFirst { it.id == event.commentId }
                                ?.takeIf { it > -1 }
                                ?.let { updateState(ClearItemHighlight(it)) }
                        }
                    }
                    is CommentAction2.Insert -> {
                        if (event.answerId == answerId) {
                            // The whole comment is handed to PrependAnswer without checking its
                            // id, so a repeated Insert event is not filtered out here.
                            updateState(PrependAnswer(event.comment))
                        }
                    }
                    is CommentAction2.AddLike -> onCommentLikeChanged(event.commentId, true)
                    is CommentAction2.RemoveLike -> onCommentLikeChanged(event.commentId, false)
                    is CommentAction2.AddUnlike -> onCommentDislikeChanged(event.commentId, true)
                    is CommentAction2.RemoveUnlike -> onCommentDislikeChanged(event.commentId, false)
                }
            }
            .launchIn(viewModelScope)

        // Removing a user reloads every comment through fetchComments. Adding a user updates the
        // loaded state in place with that user's id.
        fetchBlockEventUseCase()
            .onEach { event ->
                when (event) {
                    is UserAction.RemoveUser -> fetchComments()
                    is UserAction.AddUser -> updateState(ParentAnswersUpdate(event.userId))
                }
            }
            .launchIn(viewModelScope)

        // Only ANSWER_COMMENT reports touch the state. Other types are ignored here, including the
        // ANSWER reports that reportAnswer sends.
        fetchReportEventUseCase.observeMates()
            .onEach { event ->
                if (event.type == ReportType2.ANSWER_COMMENT) {
                    state.value.comments?.indexOfFirst { it.id == event.commentId }
                        ?.takeIf { it > -1 }
                        ?.let { updateState(MarkItemRead(it)) }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs at start-up and again on each RemoveUser event, so two loads can be in flight at the
     * same time. Failures go to errorHandler.
     */
    private fun fetchComments() {
        viewModelScope.launch(errorHandler) { getInfo() }
    }

    /**
     * Each action method below returns the launched Job, so a caller can wait for it or cancel it.
     */
    fun updateMessage() = viewModelScope.launch(errorHandler) { updateMessageBody() }

    /**
     * Unlike the other actions this runs synchronously and only updates the state.
     */
    fun setMessage(text: String) = updateState(UpdateInputText(text))

    fun updateCommentLike(commentId: Int, liked: Boolean) = viewModelScope.launch(errorHandler) { updateCommentLikeBody(commentId, liked) }

    fun updateCommentUnlike(commentId: Int, disliked: Boolean) = viewModelScope.launch(errorHandler) { updateCommentUnlikeBody(commentId, disliked) }

    fun likeAnswer() = viewModelScope.launch(errorHandler) { updateAnswerLike() }

    /**
     * The parameters arrive as (commentId, answerId) but are forwarded as (answerId, commentId).
     * The answerId parameter here shadows the screen's own answerId.
     */
    fun deleteComment(commentId: Int, answerId: Int) = viewModelScope.launch(errorHandler) { deleteCommentBody(answerId, commentId) }

    /** Reports a comment's writer; the comment is hidden once the report is sent. */
    fun reportComment(userId: Long, commentId: Int) = viewModelScope.launch(errorHandler) { report(userId, commentId) }

    /** Reports the answer's writer. */
    fun reportAnswer() = viewModelScope.launch(errorHandler) {
        // If the question is missing or no longer contains this answer, nothing is reported and no
        // signal is emitted.
        val answer = state.value.question?.answers?.firstOrNull { it.id == answerId } ?: return@launch
        // An answer without a user is reported with user id -1.
        setReportUseCase.requestMateData(answer.user?.userId ?: -1L, ReportType2.ANSWER, answerId, null)
        // Reached only after the request returns. If it throws, errorHandler receives the failure
        // and reportItems gets no signal.
        answerLoadTrigger.emit(Unit)
    }

    fun userProfile(userId: Long) = viewModelScope.launch { getUserProfile(userId) }

    fun removeBlock(userId: Long) = viewModelScope.launch(errorHandler) { removeBlockBody(userId) }

    /**
     * this.answerId is the screen's answer and the parameter is the event's answer, so like
     * changes on other answers are ignored.
     */
    private fun onAnswerLikeChanged(answerId: Int, isLiked: Boolean) {
        if (this.answerId == answerId) {
            state.value.question?.answers?.indexOfFirst { it.id == answerId }
                ?.takeIf { it > -1 }
                ?.let { updateState(SetAnswerVoteState(it, isLiked)) }
        }
    }

    /**
     * Not filtered by answer id; a comment id that is missing from the loaded list finds index -1
     * and changes nothing.
     */
    private fun onCommentLikeChanged(commentId: Int, isLiked: Boolean) {
        state.value.comments?.indexOfFirst { it.id == commentId }
            ?.takeIf { it > -1 }
            ?.let { updateState(ApplyVoteToItems(it, isLiked)) }
    }

    /**
     * The same lookup as for likes, but it applies SetItemSelected with the dislike flag.
     */
    private fun onCommentDislikeChanged(commentId: Int, isDisliked: Boolean) {
        state.value.comments?.indexOfFirst { it.id == commentId }
            ?.takeIf { it > -1 }
            ?.let { updateState(SetItemSelected(it, isDisliked)) }
    }

    /**
     * Returns true when the question and the comment list are both equal by ==.
     * distinctUntilChanged then treats the two states as the same and skips the rebuild, so
     * changes to the other fields alone never rebuild the list.
     */
    object StateComparator : Function2<UiState, UiState, Boolean> {
        override fun invoke(old: UiState, new: UiState): Boolean {
            return (old.question == new.question && old.comments == new.comments)
        }
    }
}
