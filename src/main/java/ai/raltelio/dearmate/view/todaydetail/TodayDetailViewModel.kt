/*
 * A day-detail screen's view model that keeps a UiState (loading flag, loaded question, typed
 * answer, own profile) through BaseViewModel and turns the loaded question into a list of
 * FeedItems in stateFlow. Every time the question changes, the list is rebuilt: answers come
 * first, then a header row. Event streams for likes, deletes, comments, reports and blocks find
 * the affected answer by its position in question.answers and apply a state-transformer object
 * through updateState. User actions each launch a task object in viewModelScope with errorHandler,
 * and each task receives this view model. The shared flows carry one-shot results back to the
 * screen.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.R
import android.os.Parcelable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import data.Checker
import app.domain.answer.DeleteAnswerUseCase
import app.domain.answer.FetchAnswerEventUseCase
import app.domain.answer.FetchCommentEventUseCase
import app.domain.answer.GetQuestionUseCase
import app.domain.answer.SetAnswerLikeUseCase
import app.domain.answer.SetAnswerUseCase
import app.domain.user.BlockUseCase
import app.domain.user.FetchBlockEventUseCase
import app.domain.user.FetchUserUseCase
import app.domain.user.GetUserProfileUseCase
import app.insets.parseDate
import app.mate.usecase.MateFlowSource
import app.mate.usecase.RepositoryInvoker
import app.model.AnswerAction
import app.model.ChatRole
import app.model.CommentAction2
import app.model.Question
import app.model.ReportAction
import app.model.ReportType2
import app.model.User2
import app.model.UserAction
import app.platform.FontProvider
import app.task.CustomTypefaceSpan
import feed2.FeedItem
import app.todaydetail.mapper.AnswerComparator
import app.model.Comment
import app.todaydetail.tasks.DeleteAnswerLaunch
import app.todaydetail.tasks.LoadQuestionLaunch
import app.todaydetail.tasks.LoadUserProfileLaunch
import app.todaydetail.tasks.RemoveBlockLaunch
import app.todaydetail.tasks.ReportLaunch
import app.todaydetail.tasks.SetUpdateLikeLaunch
import app.todaydetail.tasks.UpdateMessageLaunch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate

/**
 * Checker members are delegated to chattingRoomGenerator. The use cases are public vals, so the
 * task objects that receive this view model can reach them.
 */
class TodayDetailViewModel (
    stateHandle: SavedStateHandle,
    private val resourceProvider: FontProvider,
    fetchUserUseCase: FetchUserUseCase,
    val getQuestionUseCase: GetQuestionUseCase,
    val setAnswerUseCase: SetAnswerUseCase,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val blockUseCase: BlockUseCase,
    val setAnswerLikeUseCase: SetAnswerLikeUseCase,
    val reportUseCase: RepositoryInvoker,
    val deleteAnswerUseCase: DeleteAnswerUseCase,
    fetchAnswerEventUseCase: FetchAnswerEventUseCase,
    fetchCommentEventUseCase: FetchCommentEventUseCase,
    fetchBlockEventUseCase: FetchBlockEventUseCase,
    fetchReportEventUseCase: MateFlowSource,
    private val chattingRoomGenerator: Checker
): BaseViewModel<TodayDetailViewModel.UiState>(stateHandle), Checker by chattingRoomGenerator {
    data class UiState(
        @JvmField val isLoading: Boolean = false,
        @JvmField val title: String = "오늘의 질문",
        val question: Question? = null,
        @JvmField val userMessage: String = "",
        @JvmField val isEnableConfirm: Boolean = false,
        val userProfileImage: String? = null,
        val userNickname: String = ""
    ): BaseViewModel.ViewState {
        /**
         * Returning null means no part of UiState is written into a Parcelable saved state.
         */
        override fun getSavedState(): Parcelable? = null
    }

    /**
     * Read from SavedStateHandle under the key "date". It is null when the key is absent.
     */
    val date: LocalDate? = stateHandle["date"]

    /**
     * Stays empty until a non-null question reaches state. It is replaced as a whole on each
     * rebuild.
     */
    private val stateFlowMutable = MutableStateFlow(emptyList<FeedItem>())
    @JvmField
    val stateFlow: StateFlow<List<FeedItem>> = stateFlowMutable.asStateFlow()
    override fun getInitialState(): UiState {
        return UiState()
    }

    /**
     * With no replay, an emit made while nothing collects is not delivered to later collectors.
     */
    val profileChannel = MutableSharedFlow<Triple<User2, List<Comment>, Int>>()
    val profileFlow = profileChannel.asSharedFlow()

    val answerChannel = MutableSharedFlow<Long>()
    val answerFlow = answerChannel.asSharedFlow()

    val commentChannel = MutableSharedFlow<Unit>()
    val commentFlow = commentChannel.asSharedFlow()

    val reportChannel = MutableSharedFlow<Unit>()
    val reportFlow = reportChannel.asSharedFlow()

    /** A mate's name and id, to open the chat with that mate. */
    val profileEventsChannel = MutableSharedFlow<Pair<String, Int>>()
    val profileEvents = profileEventsChannel.asSharedFlow()

    /**
     * Any exception thrown by updateState here is printed and swallowed, so a loading change never
     * propagates a failure.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        try {
            updateState {
                copy(
                    isLoading = isLoading
                )
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The load is launched before the collectors below are attached. Each collector runs in
     * viewModelScope until the view model is cleared.
     */
    init {
        loadQuestion()

        // Null users are skipped, so the profile fields keep their previous values until a real
        // user arrives.
        fetchUserUseCase().filterNotNull().onEach { user ->
            updateState {
                copy(
                    userProfileImage = user.profileImage,
                    userNickname = user.nickname
                )
            }
        }.launchIn(viewModelScope)

        // 질문이 바뀔 때마다 피드 목록을 다시 만든다.
        state.distinctUntilChangedBy { it.question }.onEach { state ->
            val safeQuestion = state.question ?: return@onEach

            // Changes to other fields, such as isLoading or userMessage, do not reach here because
            // of distinctUntilChangedBy. LocalDate.now() uses the device's default time zone.
            val now = LocalDate.now()
            // A question date that parseDate returns null for throws here instead of producing a
            // list.
            val questionDate = safeQuestion.date.parseDate() ?: throw IllegalAccessError("서버의 날짜 형식이 잘못 되었습니다.")
            val questionId = safeQuestion.id

            val spannedString = buildSpannedString {
                // When the question is dated today, the date text gets a red colour span and the
                // custom typeface span. For example, 5 March today gives a styled "3월 5일 오늘의 질문".
                // Any other day gives plain "3월 5일의 질문".
                if(now == questionDate) {
                    val spans = arrayOf(
                        ForegroundColorSpan(resourceProvider.getColor(R.color._ff5151)),
                        CustomTypefaceSpan(resourceProvider.typeface)
                    )
                    val start = this.length
                    append("${questionDate.monthValue}월 ${questionDate.dayOfMonth}일 오늘의 질문")
                    spans.forEach {
                        // Spans end at the length before any " | from" suffix is appended, so the
                        // nickname stays unstyled. INCLUSIVE_EXCLUSIVE means text inserted at the
                        // span start is covered, but text at its end is not.
                        setSpan(it, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    append("${questionDate.monthValue}월 ${questionDate.dayOfMonth}일의 질문")
                }
                safeQuestion.user?.let { user ->
                    append(" | from ${user.nickname}")
                }
            }
            val headerList = listOf(FeedItem.QuestionFeedItem(questionId, spannedString, safeQuestion.question))

            // Deleted answers are dropped before AnswerComparator orders the rest. The feed's
            // order therefore differs from question.answers, which the event handlers index into.
            val bodyList = safeQuestion.answers.filter{ !it.isDelete }.sortedWith(
                AnswerComparator()
            ).map { answer ->
                when(answer.publisherType) {
                    ChatRole.MATE -> {
                        // A MATE answer must carry a mate; a null mate throws here.
                        val mate = answer.mate!!
                        FeedItem.MateFeedItem(
                            answer.id,
                            mate.profileImage,
                            mate.name,
                            answer.answer,
                            answer.likeCount.toString(),
                            answer.commentCount.toString(),
                            answer.isLike,
                            mate.sendbirdId,
                            mate.id
                        )
                    }
                    else -> if(answer.isMine) {
                        // The viewer's own answers become MineFeedItem, which carries no profile
                        // data.
                        FeedItem.MineFeedItem(
                            answer.id,
                            answer.answer,
                            answer.likeCount.toString(),
                            answer.commentCount.toString(),
                            answer.isLike,
                        )
                    } else {
                        // A non-mate answer with no user is also shown as a MineFeedItem.
                        if(answer.user == null) {
                            FeedItem.MineFeedItem(
                                answer.id,
                                answer.answer,
                                answer.likeCount.toString(),
                                answer.commentCount.toString(),
                                answer.isLike,
                            )
                        } else if(answer.isBlock) {
                            // A blocked author's row gets a grey "알수없음" name, a placeholder body,
                            // empty counts, no like and no image. Its flag argument is true.
                            val string = buildSpannedString {
                                val start = length
                                val color = ForegroundColorSpan(resourceProvider.getColor(R.color.system_grey_02))

                                append("알수없음")
                                setSpan(
                                    color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                            FeedItem.UserFeedItem(
                                answer.id,
                                null,
                                string,
                                "확인할 수 없는 답글입니다.",
                                "",
                                "",
                                false,
                                true,
                                answer.user!!.userId,
                                answer.isHidden
                            )
                        } else {
                            val user = answer.user!!
                            // A missing profile image is passed on as an empty string.
                            FeedItem.UserFeedItem(
                                answer.id,
                                user.profileImage ?: "",
                                user.nickname,
                                answer.answer,
                                answer.likeCount.toString(),
                                answer.commentCount.toString(),
                                answer.isLike,
                                false,
                                user.userId,
                                answer.isHidden
                            )
                        }
                    }
                }
            }
            // 답글 목록 뒤에 질문 헤더가 붙는다.
            val list = bodyList + headerList

            // MutableStateFlow does not notify collectors again when the new list equals the
            // current one.
            stateFlowMutable.emit(list)
        }.launchIn(viewModelScope)

        fetchAnswerEventUseCase().onEach { action ->
            when(action) {
                is AnswerAction.AddLike -> updateAnswerLike(action.id, true)
                is AnswerAction.RemoveLike -> updateAnswerLike(action.id, false)
                is AnswerAction.Delete -> {
                    // The index is the answer's position in the unfiltered question.answers list.
                    // An unknown id gives -1, which takeIf turns into no change.
                    state.value.question?.answers?.indexOfFirst { it.id == action.answerId }
                        ?.takeIf { it > -1 }
                        ?.let { index -> updateState(RemoveItemAtState(index)) }
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)

        fetchCommentEventUseCase().onEach { action ->
            when(action) {
                is CommentAction2.Insert -> {
                    // A removed comment changes nothing here; only added comments go to
                    // IncrementCommentCount by answer index.
                    state.value.question?.answers?.indexOfFirst { it.id == action.answerId }
                        ?.takeIf { it > -1 }
                        ?.let { index -> updateState(IncrementCommentCount(index)) }
                }
                is CommentAction2.Delete -> Unit
                else -> Unit
            }
        }.launchIn(viewModelScope)

        // Only ANSWER_COMMENT reports with a parentId lower a comment count. The parentId is
        // matched against answer ids, and all other report types are ignored.
        fetchReportEventUseCase.observeMates().onEach { action ->
            if(action.type == ReportType2.ANSWER_COMMENT) {
                val targetId = action.parentId ?: return@onEach
                state.value.question?.answers?.indexOfFirst { it.id == targetId }
                    ?.takeIf { it > -1 }
                    ?.let { index -> updateState(DecrementCommentCount(index)) }
            }
        }.launchIn(viewModelScope)

        // RemoveUser reloads the whole question. AddUser removes that user's replies from the
        // current state without a reload.
        fetchBlockEventUseCase().onEach { action ->
            when(action) {
                is UserAction.RemoveUser -> loadQuestion()
                is UserAction.AddUser -> updateState(RemoveReplyFromState(action.userId))
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * An id not found in the current answers, or a null question, leaves state untouched.
     */
    private fun updateAnswerLike(answerId: Int, isLike: Boolean) {
        state.value.question?.answers?.indexOfFirst { it.id == answerId }
            ?.takeIf { it > -1 }
            ?.let { index -> updateState(ToggleLikeState(index, isLike)) }
    }

    /**
     * This runs once from init and again on RemoveUser. Each call launches a separate coroutine,
     * and earlier loads are not cancelled.
     */
    fun loadQuestion() = viewModelScope.launch(errorHandler) { LoadQuestionLaunch(this@TodayDetailViewModel)() }

    /**
     * This updates state synchronously. Only userMessage and the fields SetInputText derives from
     * it change.
     */
    fun setMessage(text: String) = updateState(SetInputText(text))

    /** Sends the typed answer to the question. */
    fun sendAnswer() = viewModelScope.launch(errorHandler) { UpdateMessageLaunch(this@TodayDetailViewModel)() }

    /**
     * Each action method returns the launched Job. Failures go to errorHandler rather than to the
     * caller.
     */
    fun like(answerId: Int) = viewModelScope.launch(errorHandler) { SetUpdateLikeLaunch(this@TodayDetailViewModel, answerId)() }

    fun deleteAnswer(answerId: Int) = viewModelScope.launch(errorHandler) { DeleteAnswerLaunch(this@TodayDetailViewModel, answerId)() }

    /**
     * Both the author's id and the answer id are handed to ReportLaunch.
     */
    fun report(userId: Long, answerId: Int) = viewModelScope.launch(errorHandler) { ReportLaunch(this@TodayDetailViewModel, userId, answerId)() }

    /**
     * LoadUserProfileLaunch and RemoveBlockLaunch take the user id before the view model, unlike
     * the other tasks.
     */
    fun openProfile(userId: Long) = viewModelScope.launch(errorHandler) { LoadUserProfileLaunch(userId, this@TodayDetailViewModel)() }

    fun removeBlock(userId: Long) = viewModelScope.launch(errorHandler) { RemoveBlockLaunch(userId, this@TodayDetailViewModel)() }
}
