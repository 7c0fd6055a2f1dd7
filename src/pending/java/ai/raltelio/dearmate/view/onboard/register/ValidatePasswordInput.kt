package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState
import validation.RegexPatterns
import java.util.regex.Pattern

/**
 * 비밀번호 유효성 검사
 * @param input 사용자가 입력한 비밀번호 문자열
 * @see RegexPatterns 유효성 검사 정규식
 */
internal class ValidatePasswordInput(
    private val input: String
) : (RegisterUiState) -> RegisterUiState {
    override fun invoke(s: RegisterUiState): RegisterUiState {
        // A new Pattern is built from the shared regex source on each call.
        val pattern = Pattern.compile(RegexPatterns.PASSWORD.pattern())
        // The whole input must match. The raw input is stored even when it is invalid.
        val isValid = pattern.matcher(input).matches()
        
        return s.copy(
            pwd = input,
            isPwdValid = isValid
        )
    }
}
