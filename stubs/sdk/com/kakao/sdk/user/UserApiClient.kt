// Stand-in for the Kakao SDK's user API (com.kakao.sdk.user.UserApiClient; not served by any registry
// here): the signed-in user's profile and logout, answered by the in-process Kakao side of
// com.kakao.sdk.auth from the stored token.
package com.kakao.sdk.user

import android.os.Handler
import android.os.Looper
import com.kakao.sdk.auth.KakaoAuthServer
import com.kakao.sdk.auth.TokenManagerProvider
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorResponse
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User

class UserApiClient {
    /** The user of the stored token; [secureResource] and [properties] change nothing here. */
    fun me(secureResource: Boolean, properties: List<String>?, callback: (User?, Throwable?) -> Unit) {
        // No request is sent, unlike the real me(): a missing or unknown token gives a 401
        // AuthError at once.
        val email = TokenManagerProvider.instance.manager.getToken()?.let { KakaoAuthServer.emailOf(it.accessToken) }
        post {
            if (email == null) callback(null, AuthError(401, AuthErrorResponse("invalid_token", "no valid token")))
            else callback(User(KakaoAuthServer.userId(email), Account(email)), null)
        }
    }

    fun logout(callback: (Throwable?) -> Unit) {
        val hadToken = TokenManagerProvider.instance.manager.getToken() != null
        TokenManagerProvider.instance.manager.setToken(null)
        post { callback(if (hadToken) null else AuthError(401, AuthErrorResponse("invalid_token", "no valid token"))) }
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        val instance by lazy { UserApiClient() }
    }
}
