package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 연령 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class UpdateSubmitEnabled(
    private val value: Boolean,
) : (RegisterUiState) -> RegisterUiState {

    /**
     * isAll is true only when value and the service, privacy and marketing flags are all true.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
            isAll = value
                    && s.isService
                    && s.isPrivacy
                    && s.isMarketing,
            isAge = value
        )
}
