/*
 * Reducer for a successful verification: it stores the authenticated code token, ends loading, and
 * turns off both the verify flag and the timer.
 */
package ai.raltelio.dearmate.view.onboard.password

class ShowVerificationCode(private val authedCodeToken: String) :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(
            isLoading = false,
            isValidAuth = false,
            isTimer = false,
            authedCodeToken = authedCodeToken
        )
    }
}
