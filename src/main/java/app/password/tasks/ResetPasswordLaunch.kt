/*
 * Resets the password using the email, password and verified code token held in the view model's
 * state. It then switches to the resend-disabled state and emits a send-code event, so all three
 * values must be set before this is called.
 */
package app.password.tasks

import ai.raltelio.dearmate.view.onboard.password.DisableResendState
import ai.raltelio.dearmate.view.onboard.password.EnableSubmitState
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel

internal class ResetPasswordLaunch(private val viewModel: PasswordViewModel) {
    suspend operator fun invoke() {
        viewModel.updateState(EnableSubmitState)
        with(viewModel) {
            val authedCodeToken = state.value.authedCodeToken
            val email = state.value.email
            val pwd = state.value.pwd
            // Throws IllegalArgumentException before any reset call if the token, email or
            // password is null or empty, with submit state already applied.
            require(
                !authedCodeToken.isNullOrEmpty()
                        && !email.isNullOrEmpty()
                        && !pwd.isNullOrEmpty()
            ) {
                "이메일, 패스워드가 필요합니다."
            }

            resetPassUseCase(email, pwd, authedCodeToken)
        }
        // Reached only when the reset use case returns without throwing.
        viewModel.updateState(DisableResendState)
        viewModel.mutableSendCodeEvents.emit(Unit)
    }
}
