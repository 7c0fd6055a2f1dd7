package ai.raltelio.dearmate.view.onboard.register


/**
 * 닉네임 중복에 따른 회원가입 화면 상태 업데이트
 */
internal object NicknameDuplicateState : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * Marks the nickname invalid with a fixed duplicate message and keeps all other fields.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
        isValidNickname = false,
        nicknameError = "이미 존재하는 닉네임 입니다."
    )
}
