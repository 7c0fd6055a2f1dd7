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
import questions.SetQuestionUseCase
import uimodel.MateUiModel
import javax.inject.Inject

@HiltViewModel
class TodayRequestViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    private val mateListUseCase: GetMateListUseCase,
    private val setQuestionUseCase: SetQuestionUseCase
) : BaseViewModel<TodayRequestViewModel.State>(stateHandle) {
    private val _mateItems = MutableStateFlow<List<MateUiModel>>(emptyList())
    val mateItems = _mateItems.asStateFlow()
    /**
     * No replay, so an event emitted while nothing collects is not delivered later.
     */
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()

    init {
        // A failed load goes to exceptionHandler and mates stay empty.
        viewModelScope.launch(exceptionHandler) {
            updateState(SetMatesState(mateListUseCase()))
        }
        // Mirrors the mates of the state into the list items shown on screen
        state.distinctUntilChangedBy { it.mates }.onEach { newState ->
            _mateItems.value = newState.mates.map { MateUiModel(it.name, it.id, it.isChecked) }
        }.launchIn(viewModelScope)
    }

    data class State(
        val isLoading: Boolean = false,
        val question: String? = null,
        val mates: List<Mate> = emptyList(),
        val isEnable: Boolean = false
    ) : BaseViewModel.ViewState {
        /**
         * This state offers nothing for saving.
         */
        override val savedState: Parcelable? get() = null
    }

    override fun getInitialState(): State = State()

    override fun setLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }
}
