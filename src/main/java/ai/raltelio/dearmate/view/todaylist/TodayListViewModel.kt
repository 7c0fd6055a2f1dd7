/*
 * Builds the today-list state: a six-month date list with the newest month first, a selected date,
 * and the loaded questions turned into display rows. Two collectors on state drive the work. A
 * change of selectedDate starts a question load, and a change of questionList rebuilds the rows
 * and emits them on uiState. Loading flags from the base class and the dialog's date clicks both
 * go through updateState on the same State.
 */
package ai.raltelio.dearmate.view.todaylist

import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.domain.answer.GetQuestionsUseCase
import app.model.Question
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.calendar.ui.DateUiModel
import app.calendar.ui.QuestionUiModel
import app.insets.parseDate
import app.platform.FontProvider
import app.todaylist.loadMoreCoroutine
import app.todaylist.loadQuestionCoroutine
import app.task.CustomTypefaceSpan

@HiltViewModel
class TodayListViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    val getQuestionsUseCase: GetQuestionsUseCase,
    private val resourceProvider: FontProvider,
) : BaseViewModel<TodayListViewModel.State>(stateHandle) {

    /**
     * Holds the built rows apart from State, and the screen reads them only through the read-only
     * uiState.
     */
    private val stateFlow = MutableStateFlow<List<QuestionUiModel>>(emptyList())
    @JvmField
    val uiState = stateFlow.asStateFlow()

    init {
        val today = LocalDate.now()
        // This is five months before today. DateListUpdater adds zero through five months to it,
        // which gives six entries.
        val firstMonth = LocalDate.now().minusMonths(5)

        updateState(DateListUpdater(firstMonth, today))

        // A StateFlow gives its current value to each new collector, and that first value always
        // passes distinctUntilChangedBy. So questions for the initial selectedDate load at once,
        // and later loads happen only when the date really changes.
        state.distinctUntilChangedBy(SelectedDateGetter())
            .onEach { loadQuestions(it.selectedDate) }
            .launchIn(viewModelScope)

        state.distinctUntilChangedBy(QuestionListGetter())
            .onEach { current ->
                val now = LocalDate.now()
                // Every question is parsed before the future-date filter runs. A date that
                // parseDate cannot read throws even for a question that would be hidden, and the
                // exception ends this collector.
                val items = current.questionList.map { question ->
                    val date = question.date.parseDate()
                        ?: throw IllegalAccessError("\uc11c\ubc84\uc758 \ub0a0\uc9dc \ud615\uc2dd\uc774 \uc798\ubabb \ub418\uc5c8\uc2b5\ub2c8\ub2e4.")
                    val text = buildSpannedString {
                        // Only a question dated exactly today gets the color span and the custom
                        // typeface. The month and day come from the parsed date, so for month 3,
                        // day 5 the text starts with 3 and 5 joined by the literal text shown.
                        if (now == date) {
                            inSpans(
                                ForegroundColorSpan(resourceProvider.getColor(2131099828)),
                                CustomTypefaceSpan(resourceProvider.typeface)
                            ) {
                                append("${date.monthValue}\uc6d4 ${date.dayOfMonth}\uc77c \uc624\ub298\uc758 \uc9c8\ubb38 ")
                            }
                        } else {
                            append("${date.monthValue}\uc6d4 ${date.dayOfMonth}\uc77c\uc758 \uc9c8\ubb38")
                        }
                        val author = question.user
                        if (author != null) {
                            // A null user adds nothing. Otherwise a nickname such as nick makes
                            // the text end with " | from nick".
                            append(" | from ${author.nickname}")
                        }
                    }
                    QuestionUiModel(question.id, text, question.question, date)
                }.filter { !it.date.isAfter(now) } // questions dated after today are hidden
                // The new rows replace the whole previous list. A questionList equal to the last
                // one never reaches this point, because distinctUntilChangedBy drops it.
                stateFlow.emit(items)
            }
            .launchIn(viewModelScope)
    }

    private fun loadQuestions(date: LocalDate) {
        // Failures go to errorHandler, and questionList keeps its previous value. A new
        // questionList triggers the item-building collector above.
        viewModelScope.launch(errorHandler) { loadQuestionCoroutine(date) }
    }

    /** The next page of the selected month, when the list is scrolled to its end. */
    fun loadMore() = viewModelScope.launch(errorHandler) { loadMoreCoroutine() }

    override fun getInitialState(): State = State()

    /**
     * Copies the base class's loading flag into isLoading, so it travels with the rest of the
     * state.
     */
    override fun onLoadingChanged(loading: Boolean) {
        updateState { copy(isLoading = loading) }
    }

    /**
     * An immutable snapshot that changes only through copy inside updateState. selectedDate
     * defaults to the day the state is created, and the two collectors key off selectedDate and
     * questionList.
     */
    data class State(
        @JvmField val isLoading: Boolean = false,
        @JvmField val selectedDate: LocalDate = LocalDate.now(),
        val questionList: List<Question> = listOf(),
        @JvmField
        val dateList: List<DateUiModel> = listOf()
    ) : BaseViewModel.ViewState {
        /**
         * Returns no Parcelable, so this state offers nothing to save.
         */
        override fun getSavedState(): Parcelable? = null
    }

    private class SelectedDateGetter : (State) -> LocalDate {
        override fun invoke(state: State): LocalDate = state.selectedDate
    }

    private class QuestionListGetter : (State) -> List<Question> {
        override fun invoke(state: State): List<Question> = state.questionList
    }

    private class DateListUpdater(
        private val firstDate: LocalDate,
        private val lastDate: LocalDate
    ) : (State) -> State {
        /**
         * With today on the 15th of month M, firstDate is the 15th of M-5. The loop adds 0 to 5
         * months, giving M-5 through M, and reversal puts M first. Only an entry equal to lastDate
         * is selected, which here is the M entry.
         */
        override fun invoke(state: State): State {
            val months = ArrayList<LocalDate>()
            for (i in 0..5) {
                months.add(firstDate.plusMonths(i.toLong()))
            }

            // newest month first
            val dateList = mutableListOf<DateUiModel>()
            months.reversed().forEach { date ->
                val name = date.format(DateTimeFormatter.ofPattern("yyyy년 M월"))
                val isSelected = date == lastDate
                dateList.add(DateUiModel(date, name, isSelected))
            }

            return state.copy(dateList = dateList)
        }
    }

}
