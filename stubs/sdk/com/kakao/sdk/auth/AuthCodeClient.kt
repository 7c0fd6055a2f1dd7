// Stand-in for the Kakao SDK's login (com.kakao.sdk.auth; not served by any registry here): the
// authorization-code step of Kakao Login (through KakaoTalk or the Kakao account), the token
// exchange with its PKCE check, and the token store. The Kakao side runs in this process
// (KakaoAuthServer): the Kakao account signed in on this device is the one whose e-mail the system
// property "standin.kakao.email" names; an account's access token is the same at every sign-in, so
// the backend stand-in can know it again.
package com.kakao.sdk.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Base64
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorResponse
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AuthCodeClient {
    val applicationInfo: ApplicationContextInfo get() = KakaoSdk.applicationContextInfo
    val contextInfo: ApplicationContextInfo get() = KakaoSdk.applicationContextInfo
    val approvalType: ApprovalType get() = KakaoSdk.approvalType
    val resultReceiver = KakaoTalkResultReceiver()

    /** Whether a KakaoTalk that can sign the user in is installed. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean =
        context.packageManager.resolveActivity(Intent(AuthCodeIntentFactory.TALK_LOGIN_ACTION).setPackage("com.kakao.talk"), 0) != null

    /**
     * Login with the Kakao account (a web page in the real SDK): the account signed in on this
     * device authorizes the app at once, and the callback gets the authorization code bound to the
     * PKCE challenge of [codeVerifier].
     */
    fun authorizeWithKakaoAccount(
        context: Context,
        codeVerifier: String,
        callback: (code: String?, error: Throwable?) -> Unit,
    ) {
        // Unlike real Kakao Login, this never ends in an error or a user cancel.
        val code = KakaoAuthServer.authorize(applicationInfo.clientId, challengeOf(codeVerifier))
        Handler(Looper.getMainLooper()).post { callback(code, null) }
    }

    companion object {
        val instance by lazy { AuthCodeClient() }

        fun codeVerifier(): String = ByteArray(32).also { SecureRandom().nextBytes(it) }
            .let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE) }

        internal fun challengeOf(codeVerifier: String): String = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()),
            Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE
        )
    }
}

/** Receives KakaoTalk's answer to a login request: the authorization code, or a cancel. */
class KakaoTalkResultReceiver : ResultReceiver(Handler(Looper.getMainLooper())) {
    var emitter: ((String?, Throwable?) -> Unit)? = null

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        val code = resultData?.getString("code")
        if (resultCode == android.app.Activity.RESULT_OK && code != null) emitter?.invoke(code, null)
        else emitter?.invoke(null, ClientError(ClientErrorCause.Cancelled, "user cancelled."))
    }
}

object AuthCodeIntentFactory {
    const val TALK_LOGIN_ACTION = "com.kakao.talk.intent.action.LOGIN"

    /** The request KakaoTalk answers through [resultReceiver]. */
    fun talk(
        context: Context, requestCode: Int, clientId: String, redirectUri: String, kaHeader: String,
        extras: Bundle, resultReceiver: ResultReceiver,
    ): Intent = Intent(TALK_LOGIN_ACTION).setPackage("com.kakao.talk")
        .putExtra("client_id", clientId).putExtra("redirect_uri", redirectUri).putExtra("ka", kaHeader)
        .putExtra("request_code", requestCode).putExtra("extras", extras).putExtra("result_receiver", resultReceiver)
}

/** The token exchange: an authorization code and its code verifier for the access token. */
class AuthApiClient {
    fun issueAccessToken(code: String, codeVerifier: String, callback: (OAuthToken?, Throwable?) -> Unit) {
        val result = runCatching { KakaoAuthServer.issue(code, AuthCodeClient.challengeOf(codeVerifier)) }
        result.getOrNull()?.let { TokenManagerProvider.instance.manager.setToken(it) }
        Handler(Looper.getMainLooper()).post { callback(result.getOrNull(), result.exceptionOrNull()) }
    }

    companion object {
        val instance by lazy { AuthApiClient() }
    }
}

/**
 * Tokens live only in this field, so a new process starts with none; the real TokenManager keeps
 * them in SharedPreferences.
 */
class TokenManager {
    @Volatile
    private var token: OAuthToken? = null

    fun getToken(): OAuthToken? = token

    fun setToken(token: OAuthToken?) {
        this.token = token
    }
}

class TokenManagerProvider(val manager: TokenManager) {
    companion object {
        val instance by lazy { TokenManagerProvider(TokenManager()) }
    }
}

/** Kakao's auth server, kept in this process. */
internal object KakaoAuthServer {
    private class Grant(val email: String, val clientId: String, val challenge: String)

    private val grants = ConcurrentHashMap<String, Grant>()
    private val tokens = ConcurrentHashMap<String, String>()

    fun signedInEmail(): String = System.getProperty("standin.kakao.email") ?: "kakao.user@dearmate.test"

    fun userId(email: String): Long = UUID.nameUUIDFromBytes(email.toByteArray()).mostSignificantBits and Long.MAX_VALUE

    fun authorize(clientId: String, challenge: String): String =
        UUID.randomUUID().toString().also { grants[it] = Grant(signedInEmail(), clientId, challenge) }

    fun issue(code: String, challenge: String): OAuthToken {
        val grant = grants.remove(code)
            ?: throw AuthError(400, AuthErrorResponse("invalid_grant", "authorization code not found"))
        if (grant.challenge != challenge) throw AuthError(400, AuthErrorResponse("invalid_grant", "code verifier mismatch"))
        val accessToken = "kakao-${userId(grant.email)}"
        tokens[accessToken] = grant.email
        return OAuthToken(accessToken, UUID.randomUUID().toString())
    }

    /** The e-mail of the account the token was issued to. */
    fun emailOf(accessToken: String): String? = tokens[accessToken]
}
