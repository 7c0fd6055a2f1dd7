/*
 * Keeps the inquiry screen's state and saves a reduced, parcelable form of it through
 * SavedStateHandle. On creation it launches the inquiry type loader. It also copies each new
 * non-empty types list into state4 as TypeUiModel items. submit() runs InquireSubmitter in the
 * view model scope. Failures in either launched job go to errorHandler.
 */
package ai.raltelio.dearmate.view.setting.inquire

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.model.InquiryType
import app.setting.inquire.InquireSubmitter
import app.setting.inquire.InquiryTypeLoader
import ui.typeselect.TypeUiModel
import app.usecase2.MateRepositoryHolder
import app.usecase2.ProfileRepositoryHolder

class InquireViewModel(
    stateHandle: SavedStateHandle,
    val setInquireUseCase: MateRepositoryHolder,
    val getInquiryTypeUseCase: ProfileRepositoryHolder,
) : BaseViewModel<InquireViewModel.State>(stateHandle) {

    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val content: String? = null,
        @JvmField val isValid: Boolean? = null,
        val isSuccess: Boolean = false,
        val types: List<InquiryType> = emptyList(),
        @JvmField val selectedType: InquiryType? = null,
    ) : BaseViewModel.ViewState, Parcelable {

        /**
         * Only loading, content and validity go into the saved form. The types, the selected type
         * and the success flag are not part of it.
         */
        override fun getSavedState(): Parcelable {
            return SavedState(isLoading = isLoading, content = content, isValid)
        }

        @Parcelize
        data class SavedState(
            val isLoading: Boolean,
            val content: String?,
            val isValid: Boolean?,
        ) : Parcelable
    }

    /**
     * Kept apart from the main state so that the type list has its own flow, which the code fills
     * only from non-empty types lists.
     */
    private val mutableState4 = MutableStateFlow<List<TypeUiModel>>(emptyList())
    @JvmField
    val state4 = mutableState4.asStateFlow()

    init {
        viewModelScope.launch(errorHandler) { InquiryTypeLoader(this@InquireViewModel)() }
        // Publish the inquiry types as UI models whenever a non-empty list arrives
        state.distinctUntilChangedBy { it.types }
            .filter { it.types.isNotEmpty() }
            .onEach { state ->
                mutableState4.value = state.types.map {
                    // The selection mark comes from each InquiryType. A selection change alters
                    // the list's equality, so the distinct check lets the updated marks through.
                    TypeUiModel(name = it.name, isSelected = it.isSelected)
                }
            }
            .launchIn(viewModelScope)
    }

    override fun getInitialState(): State = State()

    override fun onLoadingChanged(value: Boolean) {
        updateState { copy(isLoading = value) }
    }

    fun submit() = viewModelScope.launch(errorHandler) { InquireSubmitter(this@InquireViewModel)() }
}
