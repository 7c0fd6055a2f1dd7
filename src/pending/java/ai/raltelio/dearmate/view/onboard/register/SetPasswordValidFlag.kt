package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 마케팅 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class SetPasswordValidFlag(
    private val value: Boolean
) : (RegisterUiState) -> RegisterUiState {
    
    /**
     * Updates isMarketing. isAll is true only if value, service, privacy and age are all true.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
            isAll = value
                    && s.isService
                    && s.isPrivacy
                    && s.isAge,
            isMarketing = value
        )
}
