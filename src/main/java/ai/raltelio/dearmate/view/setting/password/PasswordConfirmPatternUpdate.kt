/*
 * State reducer that stores the typed new password in pwd and sets isValidPwd to whether the input
 * fits the password pattern.
 */
package ai.raltelio.dearmate.view.setting.password

import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel.State
import validation.UserPatterns
import java.util.regex.Pattern

/**
 * 새로운 비밀번호 정규식 일치 여부 업데이트. (비밀번호 변경)
 */
class PasswordConfirmPatternUpdate(
    private val input: String
) : (State) -> State {

    override fun invoke(prevState: State): State {

        val pattern = Pattern.compile(UserPatterns.PASSWORD.pattern())

        // matches() needs the entire string to fit, not just part of it.
        val isValidPwd = pattern.matcher(input).matches()

        val newState = prevState.copy(
            pwd = input,
            isValidPwd = isValidPwd
        )

        return newState
    }
}
