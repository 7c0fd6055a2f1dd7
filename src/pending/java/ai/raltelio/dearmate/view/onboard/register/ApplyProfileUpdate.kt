package ai.raltelio.dearmate.view.onboard.register

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel.RegisterUiState
import app.model.SocialLoginResult

/**
 * 사용자 정보에 따른 초기화 수행
 * @param profile 사용자 정보 DTO
 */
internal class ApplyProfileUpdate(
    private val profile: SocialLoginResult
) : (RegisterUiState) -> RegisterUiState {

    /**
     * A null profile email becomes an empty string, and name is always cleared.
     */
    override fun invoke(s: RegisterUiState): RegisterUiState = s.copy(
        email = profile.email.orEmpty(),
        name = "",
        token = profile.token
    )
}
