/*
 * Reducer that stores the typed e-mail, flags whether it matches the EMAIL pattern, and clears
 * codeToken.
 */
package ai.raltelio.dearmate.view.onboard.password

import java.util.regex.Pattern
import validation.UserPatterns.EMAIL

// email
class ValidateEmailState(private val email: String) :
    (PasswordViewModel.State) -> PasswordViewModel.State {
    override fun invoke(state: PasswordViewModel.State): PasswordViewModel.State {
        // matches() needs the whole string to match, not just part of it, and the error text is
        // stored whether or not the e-mail is valid.
        val isValid = Pattern.compile(EMAIL.pattern())
            .matcher(email)
            .matches()

        // A changed e-mail drops the previously requested token.
        return state.copy(
            email = email,
            isValidEmail = isValid,
            emailError = "이메일 형식으로 입력해주세요.",
            codeToken = null
        )
    }
}
