package ai.raltelio.dearmate.view.onboard.register

import validation.UserPatterns
import java.util.regex.Pattern

/**
 * 닉네임 문자열 유효성 검사
 * @param input 사용자가 입력한 닉네임 문자열
 * @see RegexPatterns 유효성 검사 정규식
 */
internal class ValidateNicknameInput(
    private val input: String
) : (RegisterViewModel.State) -> RegisterViewModel.State {
    
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State {
        // Recompiled from the shared pattern's source on every call.
        val pattern = Pattern.compile(UserPatterns.NICKNAME.pattern())
        val validateMessage = "한글 최소 2자 이상 입력해주세요."
        // matches() requires the whole input to fit the pattern, not just a part of it.
        val isValid = pattern.matcher(input).matches()
        
        // The hint message is set whether or not the input is valid. isNicknameChanged always equals
        // isValidNickname.
        return s.copy(
            nickname = input,
            isValidNickname = isValid,
            nicknameError = validateMessage,
            isNicknameChanged = isValid
        )
    }
}
