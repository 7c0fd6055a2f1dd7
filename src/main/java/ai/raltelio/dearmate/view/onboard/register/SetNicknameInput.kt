package ai.raltelio.dearmate.view.onboard.register


/**
 * 입력 문자열 및 입력 여부 갱신
 * @param nickname 사용자가 입력한 문자열
 */
internal class SetNicknameInput(
    private val nickname: String
) : (RegisterViewModel.State) -> RegisterViewModel.State {
    
    /**
     * The string goes into email. isEnableDuplicate is false only for an empty string.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
        email = nickname,
        isEnableDuplicate = nickname.isNotEmpty()
    )
}
