package ai.raltelio.dearmate.view.onboard.register


/**
 * 비밀번호 재확인 값 유효성 검사
 * @param viewModel 회원가입 뷰모델과 연결
 * @param password 사용자가 입력한 비밀번호 재확인 문자열
 */
internal class CheckPasswordMatch(
    private val viewModel: RegisterViewModel,
    private val password: String,
) : (RegisterViewModel.State) -> RegisterViewModel.State {
    
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State {
        // Compares against the password in the view model's current state, not the one in s.
        // Equality is exact and case-sensitive.
        val isMatched = (viewModel.state.value.pwd == password)
        
        // Stores the confirmation text even when it does not match.
        return s.copy(
            pwdConfirm = password,
            isValidPwdConfirm = isMatched
        )
    }
}
