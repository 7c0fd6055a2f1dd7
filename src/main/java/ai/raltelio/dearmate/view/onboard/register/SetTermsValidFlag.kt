package ai.raltelio.dearmate.view.onboard.register


/**
 * 서비스 이용약관 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class SetTermsValidFlag(
    private val value: Boolean
) : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * Updates isService. isAll needs value plus the age, privacy and marketing flags all true.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
            isAgreeAll = value
                    && s.isAge
                    && s.isPrivacy
                    && s.isMarketing,
            isService = value
        )
}
