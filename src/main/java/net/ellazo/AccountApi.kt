package net.ellazo

import app.model2.LoginType
import app.model2.UserData

/**
 * fetchAccount (e-mail login), changePassword (social login) and registerAccount report their
 * outcome through Result; logout and updateProfile (password reset) throw on failure.
 */
interface AccountApi {
    suspend fun fetchAccount(email: String, password: String): Result<UserData>
    suspend fun changePassword(socialToken: String, loginType: LoginType): Result<UserData>
    suspend fun logout()
    suspend fun updateProfile(email: String, codeToken: String, password: String)
    suspend fun registerAccount(
        email: String,
        password: String?,
        token: String?,
        from: LoginType,
        marketingAgreed: Boolean,
        nickname: String?,
        profileImage: String?,
        birth: String?,
        description: String?
    ): Result<UserData>
}
