/*
 * Reducer that sets the loading flag to true and changes nothing else in state.
 */
package ai.raltelio.dearmate.view.onboard.password

object EnableResendState :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(isLoading = true)
    }
}
