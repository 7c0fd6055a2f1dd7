/*
 * Holds the privacy screen's state, a loading flag plus one on/off value, and keeps it in step
 * with the auth flow for as long as viewModelScope lives.
 */
package ai.raltelio.dearmate.view.setting.privacy

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.user.FetchAuthUseCase
import app.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PrivacyViewModel @Inject constructor(
    stateHandle: SavedStateHandle, fetchAuthUseCase: FetchAuthUseCase
): BaseViewModel<PrivacyViewModel.State>(stateHandle) {
    data class State(
        val isLoading: Boolean = false,
        @JvmField val state: Boolean = false,
    ): BaseViewModel.ViewState {
        /**
         * Returns null, so this state gives nothing to save.
         */
        override fun getSavedState(): Parcelable? {
            return null
        }
    }

    override fun getInitialState(): State {
        return State()
    }

    /**
     * Only the loading flag changes, and the current on/off value is carried into the new State.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState {
            State(isLoading, state)
        }
    }

    init {
        fetchAuthUseCase().onEach { auth ->
            updateState {
                // No lock yet, or a lock turned off, both show as off; the loading flag is kept.
                State(isLoading, auth?.state == true)
            }
        }.launchIn(viewModelScope)

    }
}
