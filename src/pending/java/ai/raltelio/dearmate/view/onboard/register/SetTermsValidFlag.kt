package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 서비스 이용약관 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class SetTermsValidFlag(
    private val value: Boolean
) : (RegisterUiState) -> RegisterUiState {

    /**
     * Updates isService. isAll needs value plus the age, privacy and marketing flags all true.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
            isAll = value
                    && s.isAge
                    && s.isPrivacy
                    && s.isMarketing,
            isService = value
        )
}
