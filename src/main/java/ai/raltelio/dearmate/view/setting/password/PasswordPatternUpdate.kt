/*
 * State reducer that stores the typed current password in current and sets isValidCurrent to
 * whether the whole input fits the password pattern; copy keeps every other field.
 */
package ai.raltelio.dearmate.view.setting.password

import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel.State
import validation.UserPatterns
import java.util.regex.Pattern

/**
 * 현재 비밀번호 정규식 일치 여부 업데이트. (비밀번호 변경)
 */
class PasswordPatternUpdate(
    private val input: String
) : (State) -> State {

    override fun invoke(prevState: State): State {

        val pattern = Pattern.compile(UserPatterns.PASSWORD.pattern())

        val isValidCurrent = pattern.matcher(input).matches()

        val newState = prevState.copy(
            current = input,
            isValidCurrent = isValidCurrent
        )

        return newState
    }
}
