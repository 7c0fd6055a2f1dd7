package net.ellazo

import app.model2.LoginType
import app.model2.UserData

/**
 * fetchAccount, changePassword and registerAccount report their outcome through Result; logout and
 * updateProfile return nothing.
 */
interface AccountApi {
    suspend fun fetchAccount(userId: String, userPw: String): Result<UserData>
    suspend fun changePassword(userId: String, password: LoginType): Result<UserData>
    suspend fun logout()
    suspend fun updateProfile(nickname: String, originProfile: String, introduction: String)
    suspend fun registerAccount(
        type: String,
        email: String,
        nickname: String,
        birth: LoginType,
        marketing : Boolean,
        otp : String,
        imageUrl : String,
        intro: String,
        referralCode : String
    ): Result<UserData>
}
