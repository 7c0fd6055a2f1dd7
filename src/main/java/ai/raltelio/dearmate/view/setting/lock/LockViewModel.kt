/*
 * Holds the lock screen state, a loading flag and the lock flag, and keeps the lock flag in step
 * with the stored auth record by collecting fetchAuthUseCase for the view model's lifetime.
 * Actions launch in viewModelScope with errorHandler, so their failures reach that handler.
 */
package ai.raltelio.dearmate.view.setting.lock

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lock.changeLockStateCoroutine
import lock.setPasswordCoroutine
import app.domain.user.FetchAuthUseCase
import app.domain.user.SetAuthUseCase
import app.domain.user.UpdateAuthUseCase

class LockViewModel(
    stateHandle: SavedStateHandle,
    fetchAuthUseCase: FetchAuthUseCase,
    val insertAuthUseCase: SetAuthUseCase,
    val updateAuthUseCase: UpdateAuthUseCase,
) : BaseViewModel<LockViewModel.State>(stateHandle) {

    data class State(
        val isLoading: Boolean = false,
        @JvmField val state: Boolean = false,
    ) : BaseViewModel.ViewState {
        override fun getSavedState(): Parcelable? = null
    }

    init {
        // Each emission overwrites the flag, and a null auth reads as false.
        fetchAuthUseCase().onEach { auth ->
            updateState { copy(state = auth?.state ?: false) }
        }.launchIn(viewModelScope)
    }

    override fun getInitialState(): State = State()

    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    /** Stores the new PIN and turns the lock on. */
    fun setPassword(password: String) {
        viewModelScope.launch(errorHandler) { setPasswordCoroutine(password) }
    }

    /**
     * Same use case as the collector in init, kept for the one-shot read in refresh.
     */
    private val fetchAuth = fetchAuthUseCase

    /** Reads the stored lock flag again: the password dialog was left without a PIN (DispatchingCallback). */
    fun refresh() {
        viewModelScope.launch(errorHandler) {
            // first() takes one value rather than collecting, so refresh ends after a single read.
            val stored = fetchAuth().first()?.state ?: false
            updateState { copy(state = stored) }
        }
    }

    fun unlock() {
        viewModelScope.launch(errorHandler) { changeLockStateCoroutine(false) }
    }
}
