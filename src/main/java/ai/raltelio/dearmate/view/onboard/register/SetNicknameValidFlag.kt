package ai.raltelio.dearmate.view.onboard.register


/**
 * 개인정보 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class SetNicknameValidFlag(
    private val value: Boolean
) : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * Updates isPrivacy. isAll is true only if value, age, service and marketing are all true.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
            isAgreeAll = value
                    && s.isAge
                    && s.isService
                    && s.isMarketing,
            isPrivacy = value
        )
}
