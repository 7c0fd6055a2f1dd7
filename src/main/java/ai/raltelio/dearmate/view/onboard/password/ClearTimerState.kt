/*
 * Reducer run when the countdown ends: it turns off verification and the timer flag and drops any
 * authenticated code token.
 */
package ai.raltelio.dearmate.view.onboard.password

object ClearTimerState :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(
            isValidAuth = false,
            isTimer = false,
            authedCodeToken = null
        )
    }
}
