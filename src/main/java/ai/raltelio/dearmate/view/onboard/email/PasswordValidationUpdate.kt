/*
 * Reducer that stores the typed password and sets isValidPwd to whether the whole string matches
 * the shared password pattern, which is recompiled on each call.
 */
package ai.raltelio.dearmate.view.onboard.email

import java.util.regex.Pattern
import validation.UserPatterns

class PasswordValidationUpdate(
    val password: String
) : (LoginEmailViewModel.State) -> LoginEmailViewModel.State {

    override fun invoke(state: LoginEmailViewModel.State): LoginEmailViewModel.State {
        val pattern = UserPatterns.PASSWORD.pattern()
        val emailPattern = Pattern.compile(pattern)
        val emailMatcher = emailPattern.matcher(password)
        return state.copy(pwd = password, isValidPwd = emailMatcher.matches())
    }
}
