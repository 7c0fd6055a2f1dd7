/*
 * Runs a question search whenever the saved keyword changes and turns the returned questions into
 * highlighted, dated list rows. The keyword stream triggers searchQuestions, which pushes a
 * loading state and then the results into the base state through updateState. A second collector
 * watches only the questions in that state and rebuilds the public questions flow from them. The
 * keyword is read again at mapping time to build the highlight pattern.
 */
package ai.raltelio.dearmate.view.search.result

import ai.raltelio.dearmate.R
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModel.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.model.Question
import app.platform.FontProvider
import app.result.model.ResultQuestionUiModel
import app.domain.answer.GetQuestionSearchListUseCase
import app.insets.highlightMatches
import app.insets.parseDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

class SearchResultQuestionViewModel(
    stateHandle: SavedStateHandle,
    private val getQuestionSearchListUseCase: GetQuestionSearchListUseCase,
    private val resourceProvider: FontProvider,
) : BaseViewModel<SearchResultQuestionViewModel.UiState>(stateHandle) {

    /**
     * Read from the saved state under STATE_KEYWORD, with an empty string until a keyword is set.
     */
    private val keywordFlow = stateHandle.getStateFlow("STATE_KEYWORD", "")

    /* 질문 조회 결과 */
    private val mutableQuestions = MutableStateFlow<List<ResultQuestionUiModel>>(listOf())
    /**
     * Read-only view of mutableQuestions for the UI.
     */
    @JvmField
    val questions = mutableQuestions.asStateFlow()

    init {

        // Empty keywords are skipped and a repeat of the same keyword doesn't search again; each
        // new keyword starts its own coroutine, so overlapping searches can run and the last to
        // finish sets the questions.
        keywordFlow
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()
            .onEach { viewModelScope.launch(errorHandler) { searchQuestions(it) } }
            .launchIn(viewModelScope)

        // Re-maps only when the questions list changes, so toggling isLoading alone doesn't
        // rebuild the rows.
        state.distinctUntilChangedBy { it.questions }.onEach { uiState ->

            /* 질문 리스트 업데이트 */
            val pattern = Pattern.compile("(${Pattern.quote(keywordFlow.value)})")
            // The pattern quotes the keyword so it matches literally, e.g. "a+b" matches the text
            // a+b rather than acting as a regex.
            mutableQuestions.value = uiState.questions.map { question ->
                val date = question.date.parseDate() ?: throw IllegalAccessError("서버의 날짜 형식이 잘못 되었습니다.")
                // A date that parseDate can't read throws just above, which ends this collection;
                // matched parts of the question text get the keycolor03 color.
                val spannedQuestion = question.question.highlightMatches(
                    pattern,
                    resourceProvider.getColor(R.color.keycolor03)
                )
                // The tag shows month and day, e.g. March 5 gives 3월 5일의 질문.
                return@map ResultQuestionUiModel(
                    date = date,
                    title = spannedQuestion,
                    tag = date.format(
                        DateTimeFormatter.ofPattern("M월 d일의 질문")
                    ),
                )
            }

        }.launchIn(viewModelScope)

    }

    /**
     * Starts not loading and with no questions.
     */
    override fun getInitialState(): UiState =
        UiState()

    /**
     * Loading is shown before the use case runs. Each emit reads the state at that moment, so
     * changes made meanwhile are kept.
     */
    private suspend fun searchQuestions(keyword: String) = flow {

        emit(state.value.copy(isLoading = true))
        // If the use case throws, the second emit never runs and the exception leaves collect into
        // the coroutine launched with errorHandler.
        val searchList = getQuestionSearchListUseCase(keyword)

        // The flow body runs on Dispatchers.Main; each emitted state is handed to updateState as
        // the complete new state.
        emit(state.value.copy(questions = searchList, isLoading = false))

    }.flowOn(Dispatchers.Main).collect { newState -> updateState { newState } }

    /**
     * Only questions drives the row mapping; both fields go into the saved parcel.
     */
    data class UiState(
        @JvmField
        val isLoading: Boolean = false,
        val questions: List<Question> = listOf()
    ) : ViewState {

        override fun toString(): String =
            "State(isLoading=$isLoading, questions=$questions)"

        /**
         * Packs both fields, isLoading included, into a SavedState parcel.
         */
        override fun getSavedState(): Parcelable =
            SavedState(isLoading, questions)

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val questions: List<Question>
        ) : Parcelable {

            override fun toString(): String =
                "SavedState(isLoading=$isLoading, questions=$questions)"

        }

    }


    /**
     * Read-only access to the use case and the keyword flow from outside the class.
     */
    val searchUseCase: GetQuestionSearchListUseCase get() = getQuestionSearchListUseCase
    val keyword: kotlinx.coroutines.flow.StateFlow<String> get() = keywordFlow
}
