package ai.raltelio.dearmate.view.onboard.register


/**
 * 입력 문자열 설정
 * @param email 사용자가 입력한 문자열
 */
internal class SetEmailText(
    private val email: String
) : (RegisterViewModel.State) -> RegisterViewModel.State {
    
    /**
     * The given string (the picked birth date) is stored in birth, and email is left as it was.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(birth = email)
}
