/*
 * Reducer that applies a received Otp: it ends loading, stores the Otp's code and token, and turns
 * the timer flag on.
 */
package ai.raltelio.dearmate.view.onboard.password

import app.model.Otp

class ApplyPhoneState(private val snapshot: Otp) :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(
            isLoading = false,
            code = snapshot.code,
            isTimer = true,
            codeToken = snapshot.codeToken
        )
    }
}
