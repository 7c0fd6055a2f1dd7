package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 입력 문자열 설정
 * @param email 사용자가 입력한 문자열
 */
internal class SetEmailText(
    private val email: String
) : (RegisterUiState) -> RegisterUiState {
    
    /**
     * The given string is stored in name, and email is left as it was.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(name = email)
}
