package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState

/**
 * 약관 동의 Flag 일괄 설정
 * @param value Boolean Value
 */
internal class SetAllValidFlags(
    private val value: Boolean
) : (RegisterUiState) -> RegisterUiState {

    /**
     * Sets all five consent flags, isAll included, to the same value in one copy.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
            isPrivacy = value,
            isAge = value,
            isService = value,
            isMarketing = value,
            isAll = value
        )
}
