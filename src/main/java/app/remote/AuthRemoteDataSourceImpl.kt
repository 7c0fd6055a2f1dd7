/*
 * Turns account calls into AuthApi requests and maps each response to UserData. Register, social
 * login and email login convert LoginType to AuthType where needed and wrap the call in a Result.
 * On failure, the Result carries the exception built by toRemoteException from a table of messages
 * for that call. The password reset throws that exception instead of returning it. Logout calls
 * the API directly.
 */
package app.remote

import ai.raltelio.dearmate.remote.model.AuthType
import ai.raltelio.dearmate.remote.model.request.AuthRequest
import ai.raltelio.dearmate.remote.model.request.AuthResetPasswordRequest
import ai.raltelio.dearmate.remote.model.request.LoginRequest
import ai.raltelio.dearmate.remote.model.request.LoginSocialRequest
import api.AuthApi
import app.model2.LoginType
import app.model2.UserData
import app.binding.validation.toRemoteException
import app.binding.validation.toUserData
import net.ellazo.AccountApi

/**
 * Holds only the AuthApi and keeps no state between calls, so the methods can be called in any
 * order.
 */
class AuthRemoteDataSourceImpl(
    private val api: AuthApi
) : AccountApi {

    override suspend fun registerAccount(
        email: String,
        password: String?,
        token: String?,
        from: LoginType,
        marketingAgreed: Boolean,
        nickname: String?,
        profileImage: String?,
        birth: String?,
        description: String?
    ): Result<UserData> = kotlin.runCatching {
        // The when covers every LoginType with no else branch, so a new LoginType value fails to
        // compile until it is mapped here and in changePassword.
        val type = when (from) {
            LoginType.EMAIL -> AuthType.EMAIL
            LoginType.APPLE -> AuthType.APPLE
            LoginType.GOOGLE -> AuthType.GOOGLE
            LoginType.KAKAO -> AuthType.KAKAO
            LoginType.NAVER -> AuthType.NAVER
        }

        val request = AuthRequest(
            email = email,
            pwd = password,
            token = token,
            type = type,
            marketing = marketingAgreed,
            nickname = nickname,
            profileImage = profileImage,
            birth = birth,
            description = description
        )

        // The response is converted by map, not mapCatching, so an exception thrown by toUserData
        // escapes this call instead of reaching recoverCatching.
        api.b(request)
    }.map { it.toUserData() }
        .recoverCatching {
            // Throwing inside recoverCatching makes the Result a failure holding the mapped
            // exception; this call keys its messages by text fragments, not integer codes.
            throw it.toRemoteException(
                bodyMessages = mapOf(
                    "Duplicate entry" to "이미 가입된 이메일입니다. 다른 이메일을 입력하거나, 로그인해주세요.",
                    "duplicate key value" to "이미 가입된 이메일입니다. 다른 소셜 계정으로 로그인해주세요."
                )
            )
        }

    override suspend fun changePassword(
        socialToken: String,
        loginType: LoginType
    ): Result<UserData> = kotlin.runCatching {
        val type = when (loginType) {
            LoginType.EMAIL -> AuthType.EMAIL
            LoginType.APPLE -> AuthType.APPLE
            LoginType.GOOGLE -> AuthType.GOOGLE
            LoginType.KAKAO -> AuthType.KAKAO
            LoginType.NAVER -> AuthType.NAVER
        }
        // Each call builds new device info through
        // CommonRemoteDataSourceImpl.DeviceInfoBuilder.create() and sends it with the token and
        // the mapped AuthType.
        api.a(
            LoginSocialRequest(
                socialToken = socialToken,
                type = type,
                deviceInfo = CommonRemoteDataSourceImpl.DeviceInfoBuilder.create()
            )
        )
    }.mapCatching { it.toUserData() }
        .recoverCatching {
            // Only code 409 gets its own message here; any other failure is left to
            // toRemoteException's handling with just this one entry.
            throw it.toRemoteException(
                mapOf(409 to "이미 가입된 이메일입니다. 다른 소셜 계정으로 로그인해주세요.")
            )
        }

    override suspend fun fetchAccount(email: String, password: String): Result<UserData> = kotlin.runCatching {
        // Email and password go into a LoginRequest with new device info, as in the social path.
        api.d(
            LoginRequest(
                email = email,
                pwd = password,
                deviceInfo = CommonRemoteDataSourceImpl.DeviceInfoBuilder.create()
            )
        )
    }.mapCatching { it.toUserData() }
        .recoverCatching {
            // Three integer codes each map to their own user message; codes not in the map are
            // left to toRemoteException.
            throw it.toRemoteException(
                mapOf(
                    403 to "소셜 계정으로 가입된 계정입니다. 로그인해주세요.",
                    404 to "가입되지 않은 이메일입니다.\n회원가입 후 이용해주시기 바랍니다.",
                    409 to "이메일 또는 패스워드가 잘못되었습니다. 확인 후 다시 시도해주세요."
                )
            )
        }

    /**
     * Returns Unit but sends an AuthResetPasswordRequest built from the email, the new password
     * and codeToken.
     */
    override suspend fun updateProfile(
        email: String,
        codeToken: String,
        password: String
    ) {
        // A failure is thrown to the caller as the mapped exception.
        kotlin.runCatching {
            api.c(AuthResetPasswordRequest(email = email, pwd = password, codeToken = codeToken))
        }.recoverCatching {
            // getOrThrow below unwraps the Result, so on success nothing is returned and on
            // failure this mapped exception is thrown.
            throw it.toRemoteException(
                mapOf(
                    403 to "가입되지 않은 이메일입니다.\n다시 한번 확인해주세요.",
                    409 to "소셜 계정으로 가입된 계정입니다. 로그인해주세요."
                )
            )
        }.getOrThrow()
    }

    /**
     * Nothing is wrapped or mapped here, so any exception from api.e reaches the caller unchanged.
     */
    override suspend fun logout() {
        api.e()
    }
}
