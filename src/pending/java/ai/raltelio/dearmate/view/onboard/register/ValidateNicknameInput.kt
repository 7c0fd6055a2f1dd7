package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState
import validation.RegexPatterns
import java.util.regex.Pattern

/**
 * 닉네임 문자열 유효성 검사
 * @param input 사용자가 입력한 닉네임 문자열
 * @see RegexPatterns 유효성 검사 정규식
 */
internal class ValidateNicknameInput(
    private val input: String
) : (RegisterUiState) -> RegisterUiState {
    
    override fun invoke(s: RegisterUiState): RegisterUiState {
        // Recompiled from the shared pattern's source on every call.
        val pattern = Pattern.compile(RegexPatterns.NICKNAME.pattern())
        val validateMessage = "한글 최소 2자 이상 입력해주세요."
        // matches() requires the whole input to fit the pattern, not just a part of it.
        val isValid = pattern.matcher(input).matches()
        
        // The hint message is set whether or not the input is valid. isNameFormValid always equals
        // isNicknameValid.
        return s.copy(
            nickname = input,
            isNicknameValid = isValid,
            nicknameMessage = validateMessage,
            isNameFormValid = isValid
        )
    }
}
