/*
 * Keeps the screen's form state (email, code, timer, passwords, tokens) as an immutable State
 * value, and produces each new value with copy. Two Unit shared flows carry one-off events beside
 * the state. Any holder of the view model can emit send-code events, but only code in this module
 * can emit auth-code events. Collectors see read-only views of both flows. The three use cases are
 * kept as internal fields, and the referring parameters are read once from the saved-state handle.
 */
package ai.raltelio.dearmate.view.onboard.password

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.BaseViewModel
import branch.BranchReferringParams
import app.domain.password.AuthCodeUseCase
import app.domain.password.PasswordUseCase
import app.domain.password.SendCodeUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.parcelize.Parcelize
import kotlinx.coroutines.flow.asSharedFlow

class PasswordViewModel(
    stateHandle: SavedStateHandle,
    internal val sendCodeUseCase: SendCodeUseCase,
    internal val authCodeUseCase: AuthCodeUseCase,
    internal val resetPassUseCase: PasswordUseCase
) : BaseViewModel<PasswordViewModel.State>(stateHandle) {
    // The countdown of the code's validity
    var timerJob: Job? = null

    /**
     * Every field has a default, so State() is the starting value.
     */
    @Parcelize
    data class State(
        val isLoading : Boolean = false,
        val email : String = "",
        val isValidEmail : Boolean? = null,
        val code : String? = null,
        val isValidAuth : Boolean? = null,
        val timer : String? = null,
        val isTimer : Boolean = false,
        val pwd : String? = null,
        val pwdConfirm: String? = null,
        val isValidPwd : Boolean? = null,
        val emailError : String? = null,
        val isValidPwdConfirm : Boolean? = null,
        val codeToken : String? = null,
        val authedCodeToken : String? = null
    ): BaseViewModel.ViewState, Parcelable{
        /**
         * Mirrors State field for field and in the same order. A field added to State must also be
         * added here and to getSavedState, or it is left out of the saved copy.
         */
        @Parcelize
        data class SavedState(
            val isLoading : Boolean,
            val email: String,
            val isValidEmail : Boolean?,
            val code: String?,
            val isValidAuth: Boolean?,
            val timer: String?,
            val isTimer: Boolean,
            val pwd: String?,
            val pwdConfirm: String?,
            val isValidPwd: Boolean?,
            val emailError: String?,
            val isValidPwdConfirm: Boolean?,
            val codeToken: String?,
            val authedCodeToken: String?
        ):Parcelable
        /**
         * Arguments match by position, so their order must follow the SavedState constructor.
         */
        override fun getSavedState(): Parcelable = SavedState(
            isLoading,
            email,
            isValidEmail,
            code,
            isValidAuth,
            timer,
            isTimer,
            pwd,
            pwdConfirm,
            isValidPwd,
            emailError,
            isValidPwdConfirm,
            codeToken,
            authedCodeToken
        )
    }
    /**
     * Returns a state that is not loading, has an empty email and no timer, and has every nullable
     * field null.
     */
    override fun getInitialState(): State = State()

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    // The new password is set
    val mutableSendCodeEvents = MutableSharedFlow<Unit>()
    /**
     * A read-only view, so collectors cannot emit through it.
     */
    val sendCodeEvents = mutableSendCodeEvents.asSharedFlow()

    /**
     * Read once at construction. It is null when the handle has no entry under this key.
     */
    val referringParams = stateHandle.get<BranchReferringParams>("REFERRING_PARAMS")

    // The code was sent to the e-mail address
    internal val mutableAuthCodeEvents = MutableSharedFlow<Unit>()
    /**
     * A read-only view of the internal flow, so only this module can emit into it.
     */
    val authCodeEvents = mutableAuthCodeEvents.asSharedFlow()

    // The passed value is ignored; the loading flag is always cleared.
    override fun onLoadingChanged(isLoading: Boolean) {
        updateState { copy(isLoading = false) }
    }
}
