package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 개인정보 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class SetNicknameValidFlag(
    private val value: Boolean
) : (RegisterUiState) -> RegisterUiState {

    /**
     * Updates isPrivacy. isAll is true only if value, age, service and marketing are all true.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
            isAll = value
                    && s.isAge
                    && s.isService
                    && s.isMarketing,
            isPrivacy = value
        )
}
