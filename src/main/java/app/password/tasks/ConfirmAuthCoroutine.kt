/*
 * Confirms the entered verification code inside the view model's scope. It first switches the
 * state to allow resending, then reads the code token and the code from the current state. It
 * passes both to authCodeUseCase, cancels any running timer job and publishes the result as
 * ShowVerificationCode. Exceptions go to the view model's errorHandler.
 */
package app.password.tasks

import ai.raltelio.dearmate.view.onboard.password.EnableResendState
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel
import ai.raltelio.dearmate.view.onboard.password.ShowVerificationCode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.Logger

class ConfirmAuthCoroutine(private val viewModel: PasswordViewModel) {
    suspend fun start() {
        // start returns as soon as the coroutine is launched, so the confirmation keeps running in
        // viewModelScope after the caller moves on.
        viewModel.viewModelScope.launch(viewModel.errorHandler) {
            viewModel.updateState(EnableResendState)
            val codeToken = viewModel.state.value.codeToken
            val code = viewModel.state.value.code
            val confirmAuthCode = viewModel.authCodeUseCase(codeToken, code)
            // Stop the countdown timer once the code is confirmed
            Logger.debug("stopTimer")
            // With no timer running, nothing is cancelled.
            viewModel.timerJob?.cancel()
            viewModel.updateState(ShowVerificationCode(confirmAuthCode))
        }
    }
}
