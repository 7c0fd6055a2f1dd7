/*
 * Holds the request screen's state: the mates loaded at startup, the typed question and whether
 * sending is enabled. Changes to the mates in the state are mirrored into a list of MateUiModel
 * items exposed as history. submit sends the question with the ids of the checked mates, sets
 * loading on and off around the call, and then emits one event that the screen turns into a
 * confirmation dialog.
 */
package ai.raltelio.dearmate.view.todayrequest

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.model.Mate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mate.usecase2.GetMateListUseCase
import app.domain.answer.SetQuestionUseCase
import uimodel.MateUiModel
import javax.inject.Inject

@HiltViewModel
class TodayRequestViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val mateListUseCase: GetMateListUseCase,
    private val setQuestionUseCase: SetQuestionUseCase
) : BaseViewModel<TodayRequestViewModel.State>(stateHandle) {
    /**
     * Display copy of state.mates, written only by the collector in init.
     */
    private val _mateItems = MutableStateFlow<List<MateUiModel>>(emptyList())
    @JvmField
    val history = _mateItems.asStateFlow()
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()

    init {
        viewModelScope.launch(errorHandler) {
            updateState(SetMatesState(mateListUseCase.getMateList(null)))
        }
        // Mirrors the mates of the state into the list items shown on screen
        state.distinctUntilChangedBy { it.mates }.onEach { newState ->
            _mateItems.value = newState.mates.map { MateUiModel(it.name, it.id, it.isChecked) }
        }.launchIn(viewModelScope)
    }

    data class State(
        @JvmField val isLoading: Boolean = false,
        @JvmField val question: String? = null,
        val mates: List<Mate> = emptyList(),
        @JvmField val isEnable: Boolean = false
    ) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? = null
    }

    override fun getInitialState(): State = State()

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /** The typed question; sending needs some text. */
    fun setQuestion(question: String) = updateState { copy(question = question, isEnable = question.isNotEmpty()) }

    /** Sends the question with the picked mates; the screen confirms and closes. */
    fun submit() = viewModelScope.launch(errorHandler) {
        onLoadingChanged(true)
        // A null question is sent as empty text, and only the ids of checked mates go with it.
        setQuestionUseCase(state.value.question.orEmpty(), state.value.mates.filter { it.isChecked }.map { it.id })
        onLoadingChanged(false)
        // The event is emitted only after the call returns without throwing. A failure goes to
        // errorHandler and skips both the loading reset and the event. With no replay, an event
        // emitted while nothing is collecting is dropped.
        _events.emit(Unit)
    }
}
