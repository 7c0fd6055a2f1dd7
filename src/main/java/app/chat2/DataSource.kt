package app.chat2

import app.model.LoginType
import app.model.SocialLoginResult

/**
 * Both suspend and return a SocialLoginResult for the given login type.
 */
interface DataSource {

    suspend fun load(loginType: LoginType): SocialLoginResult

    suspend fun refresh(loginType: LoginType): SocialLoginResult
}
