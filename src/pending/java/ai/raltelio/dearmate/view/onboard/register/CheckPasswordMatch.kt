package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 비밀번호 재확인 값 유효성 검사
 * @param viewModel 회원가입 뷰모델과 연결
 * @param password 사용자가 입력한 비밀번호 재확인 문자열
 */
internal class CheckPasswordMatch(
    private val viewModel: RegisterViewModel,
    private val password: String,
) : (RegisterUiState) -> RegisterUiState {
    
    override fun invoke(s: RegisterUiState): RegisterUiState {
        // Compares against the password in the view model's current state, not the one in s.
        // Equality is exact and case-sensitive.
        val isMatched = (viewModel.state.value.pwd == password)
        
        // Stores the confirmation text even when it does not match.
        return s.copy(
            pwdRevalidate = password,
            isPwdRevaildate = isMatched
        )
    }
}
