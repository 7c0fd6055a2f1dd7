package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.R

/**
 * 닉네임 입력폼 메시지 출력
 * @param viewModel 회원가입 뷰모델과 연결
 * @see R 애플리케이션 리소스
 */
internal class ShowNicknameMessage(
    private val viewModel: RegisterViewModel
) : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * Always marks the nickname invalid. The text is read from the view model's resource provider
     * on each call.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
        isValidNickname = false,
        nicknameError = viewModel
            .resourceProvider
            .getString(R.string.common_msg_error_text_contains_forbidden_word_for_nickname)
    )
}
