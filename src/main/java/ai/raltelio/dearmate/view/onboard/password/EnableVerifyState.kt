/*
 * Reducer that starts loading and clears any earlier authenticated code token before verification.
 */
package ai.raltelio.dearmate.view.onboard.password

object EnableVerifyState :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(isLoading = true, authedCodeToken = null)
    }
}
