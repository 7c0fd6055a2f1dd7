package ai.raltelio.dearmate.view.onboard.register


/**
 * 연령 동의 Flag 갱신 및 전체 동의 여부 계산
 * @param value Boolean Value
 */
internal class UpdateSubmitEnabled(
    private val value: Boolean,
) : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * isAll is true only when value and the service, privacy and marketing flags are all true.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
            isAgreeAll = value
                    && s.isService
                    && s.isPrivacy
                    && s.isMarketing,
            isAge = value
        )
}
