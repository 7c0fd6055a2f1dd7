package app.platform

import ai.raltelio.dearmate.R

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Base64
import app.chat2.DataSource
import app.model.LoginType
import app.model.SocialLoginResult
import app.task.ForegroundTracker
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import com.kakao.sdk.user.model.User
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class KakaoLoginProviderImpl(context: Context, packageProvider: AppMetaDataProvider) : DataSource {

    init {

        val nativeAppKey = packageProvider.metaData.kakaoNativeAppKey

        // The custom scheme is the native app key followed by "kakao", so key "abc" gives
        // "abckakao".
        val customScheme = "${nativeAppKey}kakao"

        val serverHosts = ServerHosts()
        val approvalType = ApprovalType()
        val sdkIdentifier = SdkIdentifier()
        ad.a_2.s = serverHosts
        ad.a_2.t = BuildConfig.DEBUG
        ad.a_2.u = approvalType
        val applicationContextInfo = ApplicationContextInfo(context, nativeAppKey, customScheme, sdkIdentifier)
        ad.a_2.r = applicationContextInfo

        jl.c_2.a(applicationContextInfo.d())
    }

    override suspend fun load(type: LoginType): SocialLoginResult? {
        // Any previous session is logged out first so every load starts a new login; a logout
        // failure is ignored.
        kotlin.runCatching { logoutKakao() }

        val token = loadKakaoLoginToken(lastActivity)

        val email = fetchKakaoUser(token.a())

        return email
    }

    override suspend fun refresh(type: LoginType): SocialLoginResult? {

        // Returns null when no stored token exists, so refresh never starts an interactive login.
        val token = al.l_2.b_2.a().a_5.a() ?: return null

        return fetchKakaoUser(token.a())
    }

    /**
     * If the user is null, the result carries a null email.
     */
    private suspend fun fetchKakaoUser(token: String): SocialLoginResult = suspendCancellableCoroutine {
        gl.b_2.b_3.a().a_5.b(true, null).N(gl.h_2 { user: User?, th: Throwable? ->
            if (th != null) it.resumeWithException(th)
            else it.resume(SocialLoginResult(LoginType.KAKAO, token, user?.a()?.a()))
        })
    }

    private suspend fun logoutKakao() = suspendCancellableCoroutine<Unit> {
        gl.b_2.b_3.a().a_5.a().N(gl.g_2(gl.b_2.b_3.a()) { th: Throwable? ->
            if (th != null) it.resumeWithException(th)
            else it.resume(Unit)
        })
    }

    /**
     * The login is launched from the current foreground activity; with none, this throws
     * IllegalStateException.
     */
    private val lastActivity get() = ForegroundTracker.foregroundActivity ?: error("lastActivity can not be null")

    private suspend fun loadKakaoLoginToken(activity: Activity): OAuthToken {

        val client = al.f_2.g.value

        // When client.b(activity) is true, only the KakaoTalk login is tried; its failure is not
        // retried with account login.
        if (client.b(activity) ) {

            return kotlin.runCatching { loginKakaoTalk(activity) }.onFailure {
                // A NotSupportError is replaced by a localized message; any other failure is
                // rethrown unchanged.
                if (it is AuthError && it.a().a() == "NotSupportError") {
                    throw Exception(activity.getString(R.string.error_kakaotalk_is_installed_but_not_connected_to_kakao_account))
                }
            }.getOrThrow()
        }

        return loginKakaoAccount(activity, client)
    }

    /**
     * The continuation resumes only when the callback delivers an error or a token.
     */
    private suspend fun loginKakaoTalk(activity: Activity): OAuthToken = suspendCancellableCoroutine { cont ->
        val tokenCallback: (OAuthToken?, Throwable?) -> Unit = { token, th ->
            if (th != null) {
                cont.resumeWithException(th)
            } else if (token != null) {
                cont.resume(token)
            }
        }

        val codeVerifier = al.f_2.b_2.a()
        val client = al.f_2.g.value
        val resultCallback = gl.f_2(codeVerifier, tokenCallback)

        // A false check is reported through the same callback as a NotSupported client error.
        if (!client.b(activity)) {
            resultCallback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed"))
        } else {
            try {
                val clientId = client.b.b()
                val redirectUri = client.b.c()
                val kaHeader = client.c.a()
                val extras = Bundle()
                val approvalType = client.d.a()
                if (approvalType != null) {
                    extras.putString("approval_type", approvalType)
                }
                // PKCE code challenge derived from the code verifier
                val codeChallenge = Base64.encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()),
                    Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE
                )
                extras.putString("code_challenge", codeChallenge)
                // S256 declares the challenge as the SHA-256 of the verifier, so the same verifier
                // must reach the token exchange.
                extras.putString("code_challenge_method", "S256")
                val resultReceiver = client.e
                // The receiver hands the outcome to resultCallback, so it is set before the
                // activity starts.
                resultReceiver.s = resultCallback
                activity.startActivity(al.h_2.G0(activity, 10012, clientId, redirectUri, kaHeader, extras, resultReceiver))
            } catch (e: Throwable) {
                // Any failure while building or launching the intent is logged and then fails the
                // login through the callback.
                el.i_2.b_2.b(e)
                resultCallback(null, e)
            }
        }
    }

    /**
     * A new code verifier is made for each attempt and given both to the request and to the token
     * callback.
     */
    private suspend fun loginKakaoAccount(activity: Activity, client: al.f_2) = suspendCancellableCoroutine<OAuthToken> { cont ->

        val codeVerifier = al.f_2.b_2.a()

        al.f_2.a(
            client,
            activity,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            codeVerifier, // PKCE
            gl.d_2(codeVerifier) { token: OAuthToken?, th: Throwable? ->
                if (th != null) {
                    cont.resumeWithException(th)
                } else if (token != null) {
                    cont.resume(token)
                }
            },
            1324,
        )

    }

}
