/*
 * Login view model that keeps the email form as a parcelable State and reads deep-link referral
 * params from the saved state handle. It exposes a one-shot login event stream and a login status
 * stream that starts at Idle. login() runs LoginEmailCoroutine in viewModelScope with errorHandler
 * attached.
 */
package ai.raltelio.dearmate.view.onboard.email

import ai.raltelio.dearmate.view.onboard.login.LoginProvider
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import branch.BranchReferringParams
import app.onboard.LoginUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import z2.LoginEmailCoroutine
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class LoginEmailViewModel(
    stateHandle: SavedStateHandle,
    internal val loginUseCase: LoginUseCase
) : BaseViewModel<LoginEmailViewModel.State>(stateHandle) {

    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val email: String = "",
        val pwd: String = "",
        val isValidEmail: Boolean? = null,
        val isValidPwd: Boolean? = null
    ) : BaseViewModel.ViewState, Parcelable {

        /**
         * The State adds no extra parcelable to saved state.
         */
        override fun getSavedState(): Parcelable? {
            return null
        }
    }

    override fun getInitialState(): State = State()

    /**
     * No replay, so an event emitted while nothing collects is lost.
     */
    internal val loginEvents = MutableSharedFlow<Unit>()
    val loginEventFlow = loginEvents.asSharedFlow()

    /**
     * Exposed as a SharedFlow, but new collectors still get the current value first.
     */
    internal val loginState = MutableStateFlow<LoginProvider>(LoginProvider.Idle)
    val loginStateFlow = loginState.asSharedFlow()

    @JvmField
    val referringParams: BranchReferringParams? = stateHandle["REFERRING_PARAMS"]

    // The loading flag is always cleared, whatever value is passed in.
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState {
            copy(isLoading = false)
        }
    }

    fun login() {
        // A failed login reaches errorHandler, which clears loading and shows the message.
        viewModelScope.launch(errorHandler, block = { LoginEmailCoroutine(this@LoginEmailViewModel)() })
    }
}
