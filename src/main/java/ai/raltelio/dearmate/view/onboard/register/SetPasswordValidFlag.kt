package ai.raltelio.dearmate.view.onboard.register


/**
 * 마케팅 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class SetPasswordValidFlag(
    private val value: Boolean
) : (RegisterViewModel.State) -> RegisterViewModel.State {
    
    /**
     * Updates isMarketing. isAll is true only if value, service, privacy and age are all true.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
            isAgreeAll = value
                    && s.isService
                    && s.isPrivacy
                    && s.isAge,
            isMarketing = value
        )
}
