package ai.raltelio.dearmate.view.onboard.register

import app.model.SocialLoginResult

/**
 * 사용자 정보에 따른 초기화 수행
 * @param profile 사용자 정보 DTO
 */
internal class ApplyProfileUpdate(
    private val profile: SocialLoginResult
) : (RegisterViewModel.State) -> RegisterViewModel.State {

    /**
     * A null profile email becomes an empty string, and birth is always cleared.
     */
    override fun invoke(s: RegisterViewModel.State): RegisterViewModel.State = s.copy(
        email = profile.email.orEmpty(),
        birth = "",
        token = profile.token
    )
}
