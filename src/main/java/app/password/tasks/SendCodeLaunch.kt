/*
 * Requests a verification code for the state's email, starts a countdown to the returned expiry,
 * applies the returned phone data, clears loading and then emits an auth-code event.
 */
package app.password.tasks

import ai.raltelio.dearmate.view.onboard.password.ApplyPhoneState
import ai.raltelio.dearmate.view.onboard.password.ClearLoadingState
import ai.raltelio.dearmate.view.onboard.password.EnableVerifyState
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel
import ai.raltelio.dearmate.view.onboard.password.startTimer

internal class SendCodeLaunch(private val viewModel: PasswordViewModel) {
    suspend operator fun invoke() {
        viewModel.updateState(EnableVerifyState)
        val phoneData = with(viewModel) {
            sendCodeUseCase(email = state.value.email)
        }
        // The timer counts toward the response's expireAt value.
        viewModel.startTimer(phoneData.expireAt)
        viewModel.updateState(ApplyPhoneState(phoneData))
        viewModel.updateState(ClearLoadingState)
        // Collectors see this event only after all the state updates above.
        viewModel.mutableAuthCodeEvents.emit(Unit)
    }
}
