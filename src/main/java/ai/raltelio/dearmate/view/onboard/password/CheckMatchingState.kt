/*
 * Reducer that stores the typed confirmation and flags whether it equals the password held in the
 * view model.
 */
package ai.raltelio.dearmate.view.onboard.password

// pwd confirm
class CheckMatchingState(
    private val viewModel: PasswordViewModel,
    private val password: String
) : (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        // This compares with the view model's current state value, not with the state argument
        // passed in.
        val isMatching = (
                viewModel.state.value.pwd == password)
        return state.copy(
            pwdConfirm = password,
            isValidPwdConfirm = isMatching
        )
    }
}
