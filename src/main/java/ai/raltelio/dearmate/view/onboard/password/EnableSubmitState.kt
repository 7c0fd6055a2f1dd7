/*
 * Reducer that marks the state as loading, with the same effect as EnableResendState.
 */
package ai.raltelio.dearmate.view.onboard.password

object EnableSubmitState :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(isLoading = true)
    }
}
