/*
 * Reducer that stores the typed code and enables verification only when a code token exists and
 * the input is exactly six characters long.
 */
package ai.raltelio.dearmate.view.onboard.password

// code
class UpdateInputCode(private val input: String) :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        val enableVerify = (state.codeToken != null && input.length == 6)
        return state.copy(code = input, isValidAuth = enableVerify)
    }
}
