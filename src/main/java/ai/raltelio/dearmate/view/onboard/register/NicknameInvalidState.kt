package ai.raltelio.dearmate.view.onboard.register

/**
 * 소개글 금칙어에 따른 회원가입 화면 상태 업데이트
 */
internal object NicknameInvalidState : (RegisterViewModel.State) -> RegisterViewModel.State {
    /**
     * Marks the description invalid; the profile form shows it with the error frame.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
        isDescriptionValid = false
    )
}
