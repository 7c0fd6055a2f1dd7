package ai.raltelio.dearmate.view.onboard.register


/**
 * 에러 메시지 출력 폼 초기화
 * @param  message 에러 메시지
 */
internal class SetErrorMessage(
    private val message: String
) : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * Stores the picked image and marks it changed. This update never clears the mark.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
            isProfileImgChanged = true,
            profileImage = message
        )
}
