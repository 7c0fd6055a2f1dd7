/*
 * Reducer that stores the typed password and flags whether the whole string matches the PASSWORD
 * pattern.
 */
package ai.raltelio.dearmate.view.onboard.password

import java.util.regex.Pattern
import validation.UserPatterns.PASSWORD

// password
class ValidatePasswordState(private val password: String) :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        // The pattern is compiled again from the shared regex source on each call.
        val isValid = Pattern.compile(PASSWORD.pattern())
            .matcher(password)
            .matches()

        return state.copy(
            pwd = password,
            isValidPwd = isValid
        )
    }
}
