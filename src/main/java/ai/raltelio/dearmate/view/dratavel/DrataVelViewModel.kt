/*
 * Loads a mate's questions with their answers into the view state, turns each question into a list
 * item with a styled date line, and keeps that list in step with like, delete and comment events
 * coming from other screens. The raw questions live only in ViewState; one collector keyed on that
 * list rebuilds answerList whenever it changes, so every event handler just edits state. Handlers
 * find a question by the id of its first answer. Chat permission checks are passed straight to the
 * injected Checker.
 */
package ai.raltelio.dearmate.view.dratavel

import ai.raltelio.dearmate.R
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import answer.AnswerLikeUseCase
import answer.FetchAnswerUseCase
import answer.FetchCommentUseCase
import app.ui.base.BaseViewModel
import data.Checker
import app.mate.answer.DrataVelUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resource2.ResourceProviderHolder
import app.mate.usecase2.MateRepositoryUseCase
import app.model.AnswerAction
import app.model.CommentAction2
import app.model.ReportAction
import app.model.ReportType2
import app.mate.usecase.MateFlowSource
import app.platform.FontProvider
import app.task.CustomTypefaceSpan
import app.domain.user.FetchUserUseCase
import app.insets.parseDate
import app.model.Question

class DrataVelViewModel(
    stateHandle: SavedStateHandle,
    resourceProvider: FontProvider,
    fetchUserUseCase: FetchUserUseCase,
    private val getMateAnswersUseCase: MateRepositoryUseCase,
    private val answerLikeUseCase: AnswerLikeUseCase,
    fetchAnswerUseCase: FetchAnswerUseCase,
    fetchCommentUseCase: FetchCommentUseCase,
    fetchReportEventUseCase: MateFlowSource,
    private val chattingRoomGenerator: Checker
) : BaseViewModel<DrataVelViewModel.ViewState>(stateHandle), Checker {
    /**
     * Falls back to 0 when the key is missing, and that 0 is then used for the answer fetch below.
     */
    val mateId = stateHandle.get<Int>("mateId") ?: 0
    private val mateName = stateHandle.get<String>("mateName")

    /**
     * Written only by the rebuild collector, so it always mirrors the current answers in state.
     */
    private val mutableAnswerList = MutableStateFlow(emptyList<DrataVelUiModel>())
    @JvmField
    val answerList = mutableAnswerList.asStateFlow()

    val questionUsers = MutableSharedFlow<Any>().asSharedFlow()

    private val resourceProviderHolder = ResourceProviderHolder(resourceProvider)

    init {
        // Putting the questions into state triggers the collector further down, which builds the
        // list items from them.
        viewModelScope.launch(errorHandler) {
            @Suppress("UNCHECKED_CAST")
            val questions = getMateAnswersUseCase.getMateAnswers(mateId) as List<Question>
            updateState { copy(answers = questions) }
        }

        // A null user clears the profile image and leaves the nickname empty rather than keeping
        // old values.
        fetchUserUseCase().onEach { answerMate ->
            updateState {
                copy(
                    userProfileImage = answerMate?.profileImage,
                    userNickname = answerMate?.nickname.orEmpty()
                )
            }
        }.launchIn(viewModelScope)

        // Keyed on answers alone, so loading or profile updates never rebuild the list; only an
        // answers list that differs by equality does.
        state.distinctUntilChangedBy { it.answers }.onEach { state ->
            val answerUiModels = state.answers.map { question ->
                val answer = question.answers.firstOrNull()
                    ?: throw IllegalArgumentException("서버의 데이터 형태가 잘못 되었습니다.")

                // A question with no answer or an unparsable date throws here, which aborts
                // mapping of the whole list, not just that item.
                val date = question.date.parseDate()
                    ?: throw IllegalArgumentException("서버의 날짜 형식이 잘못 되었습니다.")

                // The builder starts empty, so startIndex is 0 and the spans cover only the date
                // text appended next.
                val createdAt = SpannableStringBuilder().apply {
                    val startIndex = length
                    val spans = arrayOf<Any>(
                        ForegroundColorSpan(resourceProviderHolder.resourceProvider.getColor(R.color.keycolor03)),
                        CustomTypefaceSpan(resourceProviderHolder.resourceProvider.typeface)
                    )

                    append("${date.monthValue}월 ${date.dayOfMonth}일 오늘의 질문 ")
                    spans.forEach {
                        // Inclusive-exclusive spans do not grow over text appended at their end,
                        // so the " | from" part added below keeps the default colour and font; for
                        // example only "3월 5일 오늘의 질문 " is styled.
                        setSpan(it, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    question.user?.let {
                        val fromText = " | from ${it.nickname}"
                        append(fromText)
                    }
                }.let { SpannedString(it) }

                // likeCount of 100 shows "99+", while 99 shows "99"; mateId uses !! so a null mate
                // throws, while the other mate fields fall back to empty strings.
                DrataVelUiModel(
                    id = question.id,
                    date = createdAt,
                    question = question.question,
                    profile = answer.mate?.profileImage.orEmpty(),
                    name = answer.mate?.name.orEmpty(),
                    answer = answer.answer,
                    answerId = answer.id,
                    likeCount = if (answer.likeCount > 99) "99+" else answer.likeCount.toString(),
                    commentCount = answer.commentCount.toString(),
                    isLike = answer.isLike,
                    sendbirdId = answer.mate?.sendbirdId.orEmpty(),
                    mateId = answer.mate!!.id
                )
            }
            mutableAnswerList.emit(answerUiModels)
        }.launchIn(viewModelScope)

        // Likes are applied by adjusting the local count by one instead of fetching again.
        fetchAnswerUseCase().onEach {
            when (it) {
                is AnswerAction.AddLike -> changeLikeState(it.id, true)
                is AnswerAction.RemoveLike -> changeLikeState(it.id, false)
                is AnswerAction.Delete -> deleteAnswer(it.answerId)
                else -> Unit
            }
        }.launchIn(viewModelScope)

        fetchCommentUseCase().onEach {
            when (it) {
                is CommentAction2.Insert -> addCommentCount(it.answerId)
                else -> Unit
            }
        }.launchIn(viewModelScope)

        // Reports on answer comments lower the parent answer's comment count; an event with no
        // parentId is skipped.
        fetchReportEventUseCase.observeMates().onEach {
            if (it is ReportAction.AddReport && it.type == ReportType2.ANSWER_COMMENT) {
                minusCommentCount(it.parentId ?: return@onEach)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The index is looked up in the current state before updateState, then removed; an unknown id
     * leaves the state untouched.
     */
    private fun deleteAnswer(answerId: Int) {
        val index =
            state.value.answers.indexOfFirst { it.answers.first().id == answerId }
        if (index == -1) return
        updateState {
            copy(answers = answers.toMutableList().apply { removeAt(index) })
        }
    }

    /**
     * Matches on the first answer's id, then lowers only that answer's commentCount by one, with
     * no floor at zero.
     */
    private fun minusCommentCount(parentId: Int) {
        val index =
            state.value.answers.indexOfFirst { it.answers.first().id == parentId }
        if (index == -1) return
        updateState {
            copy(answers = answers.mapIndexed { i, question ->
                if (index == i) question.withFirstAnswer { copy(commentCount = commentCount - 1) }
                else question
            })
        }
    }

    /**
     * Same lookup as the other handlers; the matching question's first answer gains one comment
     * and all other questions pass through unchanged.
     */
    private fun addCommentCount(answerId: Int) {
        val index =
            state.value.answers.indexOfFirst { it.answers.first().id == answerId }
        if (index == -1) return
        updateState {
            copy(answers = answers.mapIndexed { i, question ->
                if (index == i) question.withFirstAnswer { copy(commentCount = commentCount + 1) }
                else question
            })
        }
    }

    /**
     * The flag is set and the count moved one step; a like turns 5 into 6, and an unlike turns 6
     * back into 5.
     */
    private fun changeLikeState(answerId: Int, isLike: Boolean) {
        val index =
            state.value.answers.indexOfFirst { it.answers.first().id == answerId }
        if (index == -1) return
        updateState {
            copy(
                answers = answers.mapIndexed { i, question ->
                    if (index == i) question.withFirstAnswer {
                        copy(isLike = isLike, likeCount = if (isLike) likeCount + 1 else likeCount - 1)
                    } else question
                }
            )
        }
    }

    /**
     * The defaults give the title "답변 모아보기", an empty answer list and no user profile.
     */
    override fun getInitialState(): ViewState = ViewState()
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    data class ViewState(
        @JvmField
        val isLoading: Boolean = false,
        @JvmField
        val title: String = "답변 모아보기",
        val answers: List<Question> = emptyList(),
        val userProfileImage: String? = null,
        val userNickname: String = ""
    ) : BaseViewModel.ViewState {
        /**
         * Returns null, so nothing from this state is kept in the saved state handle.
         */
        override fun getSavedState(): Parcelable? {
            return null
        }
    }

    /**
     * The view model satisfies Checker by forwarding both ids unchanged to the injected checker.
     */
    override suspend fun isAllowed(targetViewId: Int, targetMateId: Int): Boolean {
        return chattingRoomGenerator.isAllowed(targetViewId, targetMateId)
    }

    /** The question with its first answer (the mate's) replaced. */
    private fun Question.withFirstAnswer(change: app.model.Answer.() -> app.model.Answer): Question =
        copy(answers = answers.mapIndexed { i, answer -> if (i == 0) answer.change() else answer })

    /**
     * Expose the injected use cases under public names for callers outside the view model.
     */
    val likeUseCase: AnswerLikeUseCase get() = answerLikeUseCase
    val mateRepositoryUseCase: MateRepositoryUseCase get() = getMateAnswersUseCase

    /** Chats opened from the answer list: (mate name, mate id). */
    val choiceEvent: kotlinx.coroutines.flow.SharedFlow<Pair<String, Int>> = MutableSharedFlow<Pair<String, Int>>().asSharedFlow()

    /** Likes or unlikes the answer; the like state follows from the answer events. */
    fun updateAnswerLike(answerId: Int) = viewModelScope.launch(errorHandler) {
        // Runs under errorHandler in viewModelScope, so the work is cancelled when the view model
        // is cleared.
        app.dratavel.UpdateLikeLaunch(this@DrataVelViewModel, answerId).load()
    }

    /** The user's nickname, which the list title is built from. */
    val nickname: String get() = state.value.userNickname
}
