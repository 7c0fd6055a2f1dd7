package app.chat2

import app.model.LoginType
import app.model.SocialLoginResult

/**
 * Both suspend and give a SocialLoginResult for the given login type: load signs in anew, refresh
 * gives the latest sign-in without asking the user (null when there is none).
 */
interface DataSource {

    suspend fun load(loginType: LoginType): SocialLoginResult

    suspend fun refresh(loginType: LoginType): SocialLoginResult?
}
