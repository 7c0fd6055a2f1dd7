package ai.raltelio.dearmate.view.onboard.register


/**
 * 약관 동의 Flag 일괄 설정
 * @param value Boolean Value
 */
internal class SetAllValidFlags(
    private val value: Boolean
) : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * Sets all five consent flags, isAll included, to the same value in one copy.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
            isPrivacy = value,
            isAge = value,
            isService = value,
            isMarketing = value,
            isAgreeAll = value
        )
}
