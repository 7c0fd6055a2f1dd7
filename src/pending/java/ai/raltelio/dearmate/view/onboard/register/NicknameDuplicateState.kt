package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 닉네임 중복에 따른 회원가입 화면 상태 업데이트
 */
internal object NicknameDuplicateState : (RegisterUiState) -> RegisterUiState {

    /**
     * Marks the nickname invalid with a fixed duplicate message and keeps all other fields.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
        isNicknameValid = false,
        nicknameMessage = "이미 존재하는 닉네임 입니다."
    )
}
