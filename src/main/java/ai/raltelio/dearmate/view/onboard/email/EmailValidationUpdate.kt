/*
 * Reducer that stores the typed email and sets isValidEmail to whether the whole string matches
 * the shared email pattern, which is recompiled on each call.
 */
package ai.raltelio.dearmate.view.onboard.email

import java.util.regex.Pattern
import validation.UserPatterns

internal class EmailValidationUpdate(
    private val email: String
) : (LoginEmailViewModel.State) -> LoginEmailViewModel.State {

    override fun invoke(state: LoginEmailViewModel.State): LoginEmailViewModel.State {
        val pattern = UserPatterns.EMAIL.pattern()
        val emailPattern = Pattern.compile(pattern)
        val emailMatcher = emailPattern.matcher(email)
        return state.copy(email = email, isValidEmail = emailMatcher.matches())
    }

}
