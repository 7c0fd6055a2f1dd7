package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 에러 메시지 출력 폼 초기화
 * @param  message 에러 메시지
 */
internal class SetErrorMessage(
    private val message: String
) : (RegisterUiState) -> RegisterUiState {

    /**
     * Raises isAnyError together with the message. This update never clears it.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
            isAnyError = true,
            errorMessage = message
        )
}
