package ai.raltelio.dearmate.view.onboard.register

import validation.UserPatterns
import java.util.regex.Pattern

/**
 * 비밀번호 유효성 검사
 * @param input 사용자가 입력한 비밀번호 문자열
 * @see RegexPatterns 유효성 검사 정규식
 */
internal class ValidatePasswordInput(
    private val input: String
) : (RegisterViewModel.State) -> RegisterViewModel.State {
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State {
        // A new Pattern is built from the shared regex source on each call.
        val pattern = Pattern.compile(UserPatterns.PASSWORD.pattern())
        // The whole input must match. The raw input is stored even when it is invalid.
        val isValid = pattern.matcher(input).matches()
        
        return s.copy(
            pwd = input,
            isValidPwd = isValid
        )
    }
}
