/*
 * Reducer that sets loading to false, with the same effect as ClearLoadingState.
 */
package ai.raltelio.dearmate.view.onboard.password

object DisableResendState :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(isLoading = false)
    }
}
