package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 입력 문자열 및 입력 여부 갱신
 * @param nickname 사용자가 입력한 문자열
 */
internal class SetNicknameInput(
    private val nickname: String
) : (RegisterUiState) -> RegisterUiState {
    
    /**
     * The string goes into email. isNicknameFilled is false only for an empty string.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
        email = nickname,
        isNicknameFilled = nickname.isNotEmpty()
    )
}
