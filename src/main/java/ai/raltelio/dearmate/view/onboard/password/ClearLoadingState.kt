/*
 * Reducer that resets only the loading flag and keeps every other field as it was.
 */
package ai.raltelio.dearmate.view.onboard.password

object ClearLoadingState :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        return state.copy(isLoading = false)
    }
}
