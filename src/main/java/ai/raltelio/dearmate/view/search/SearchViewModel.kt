/*
 * Keeps the search screen's state. On creation it loads suggestion keywords once into
 * State.suggestList, and it mirrors every change to a non-empty list into state3 as UI models. It
 * relays each submitted keyword to collectors as a one-time event on eventsFlow.
 */
package ai.raltelio.dearmate.view.search

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.model.Keyword
import app.search.ui.SearchKeywordUiModel
import app.usecase.GetKeywordUseCase

class SearchViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    val getKeywordUseCase: GetKeywordUseCase
) : BaseViewModel<SearchViewModel.State>(stateHandle) {

    override fun getInitialState() = State()

    data class State(
        val isLoading: Boolean = false,
        @JvmField val keyword: String = "",
        val suggestList: List<Keyword> = emptyList(),
    ) : BaseViewModel.ViewState{
        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val keyword: String,
        ) : Parcelable

        // suggestList is left out of the saved state and is loaded again by the fetch in init.
        override fun getSavedState(): Parcelable = SavedState(isLoading, keyword)
    }

    /**
     * Stays an empty list until the first non-empty suggestions arrive, and a later empty list
     * leaves the previous items in place.
     */
    private val _state3 = MutableStateFlow(emptyList<SearchKeywordUiModel>())
    @JvmField
    val state3 = _state3.asStateFlow()

    /**
     * There is no replay, so a keyword emitted while nothing collects is lost and is not delivered
     * when collection starts again.
     */
    private val _eventsFlow = MutableSharedFlow<String>()
    val eventsFlow = _eventsFlow.asSharedFlow()

    init {
        state
            .distinctUntilChangedBy { it.suggestList }
            .filter { it.suggestList.isNotEmpty() }
            .onEach { state -> _state3.emit(state.suggestList.map { keyword -> SearchKeywordUiModel(keyword.keyword) }) }
            .launchIn(viewModelScope)
        // Suggestions load once, when the view model is created; failures go to errorHandler.
        viewModelScope.launch(errorHandler) {
            val keywords = getKeywordUseCase()
            updateState { copy(suggestList = keywords) }
        }
    }

    /**
     * Emits from viewModelScope so callers need not suspend, and errors go to errorHandler.
     */
    fun updateKeyword(keyword: String) = viewModelScope.launch(errorHandler) {
        _eventsFlow.emit(keyword)
    }

    /** The submitted keywords, for the code that emits into [eventsFlow]. */
    val mutableSearch get() = _eventsFlow
}
