/*
 * Signs a user in through the Kakao SDK and turns the outcome into a SocialLoginResult.
 * Construction sets the SDK's global configuration: hosts, approval type, logging, and context
 * info built from the native app key. load first logs out any existing session. It then obtains an
 * OAuth token from the foreground activity, through the KakaoTalk app when that is available and
 * through account login otherwise, and fetches the user's email; refresh reuses the stored token
 * without any login UI. Both login paths use PKCE: the authorization code they return is exchanged
 * for a token by issueTokenCallback with the same code verifier.
 */
package app.platform

import ai.raltelio.dearmate.R

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Base64
import app.chat2.DataSource
import app.model.LoginType
import app.model.SocialLoginResult
import app.logging.Logger
import app.task.ForegroundTracker
import com.kakao.sdk.auth.AuthApiClient
import com.kakao.sdk.auth.AuthCodeClient
import com.kakao.sdk.auth.AuthCodeIntentFactory
import com.kakao.sdk.auth.TokenManagerProvider
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import com.kakao.sdk.common.util.SdkLog
import com.kakao.sdk.user.UserApiClient
import ai.raltelio.dearmate.BuildConfig
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class KakaoLoginProviderImpl(context: Context, packageProvider: AppMetaDataProvider) : DataSource {

    init {

        val nativeAppKey = packageProvider.getMetaData().kakaoNativeAppKey

        // The scheme is the key with "kakao" appended, so a key "abc" gives "abckakao".
        val customScheme = "${nativeAppKey}kakao"

        val serverHosts = ServerHosts()
        val approvalType = ApprovalType()
        val sdkIdentifier = SdkIdentifier()
        // These are assignments to properties of the KakaoSdk object, so they are process-wide,
        // and creating another instance overwrites them.
        KakaoSdk.hosts = serverHosts
        KakaoSdk.loggingEnabled = BuildConfig.DEBUG
        KakaoSdk.approvalType = approvalType
        val applicationContextInfo = ApplicationContextInfo(context, nativeAppKey, customScheme, sdkIdentifier)
        KakaoSdk.applicationContextInfo = applicationContextInfo

        Logger.debug(applicationContextInfo.kaHeader)
    }

    override suspend fun load(type: LoginType): SocialLoginResult {
        // Logout failures are swallowed, and the new login goes ahead regardless.
        kotlin.runCatching { logoutKakao() }

        // lastActivity throws IllegalStateException when no activity is in the foreground, and
        // that exception propagates out of load.
        val token = loadKakaoLoginToken(lastActivity)

        // The login's access token goes into the result unchanged; only the email comes from the
        // profile request.
        val email = fetchKakaoUser(token.accessToken)

        return email
    }

    override suspend fun refresh(type: LoginType): SocialLoginResult? {

        // Returns null with no network call when the token manager holds no token; otherwise the
        // stored access token is paired with a freshly fetched email.
        val token = TokenManagerProvider.instance.manager.getToken() ?: return null

        return fetchKakaoUser(token.accessToken)
    }

    private suspend fun fetchKakaoUser(token: String): SocialLoginResult = suspendCancellableCoroutine {
        // An error resumes with that throwable; a null user or account gives a null email rather
        // than a failure.
        UserApiClient.instance.me(true, null) { user, th ->
            if (th != null) it.resumeWithException(th)
            else it.resume(SocialLoginResult(LoginType.KAKAO, token, user?.kakaoAccount?.email))
        }
    }

    private suspend fun logoutKakao() = suspendCancellableCoroutine<Unit> {
        UserApiClient.instance.logout { th ->
            if (th != null) it.resumeWithException(th)
            else it.resume(Unit)
        }
    }

    /**
     * A getter, so it is evaluated on each access and reflects whichever activity is in front when
     * load runs.
     */
    private val lastActivity get() = ForegroundTracker.getForegroundActivity() ?: error("lastActivity can not be null")

    private suspend fun loadKakaoLoginToken(activity: Activity): OAuthToken {

        val client = AuthCodeClient.instance

        // When the KakaoTalk login is available, only the KakaoTalk login is tried; its failure is not
        // retried with account login.
        if (client.isKakaoTalkLoginAvailable(activity)) {

            // A server NotSupportError is replaced by an Exception carrying a localized resource
            // message; getOrThrow rethrows every other failure unchanged.
            return kotlin.runCatching { loginKakaoTalk(activity) }.onFailure {
                if (it is AuthError && it.response.error == "NotSupportError") {
                    throw Exception(activity.getString(R.string.error_kakaotalk_is_installed_but_not_connected_to_kakao_account))
                }
            }.getOrThrow()
        }

        return loginKakaoAccount(activity, client)
    }

    private suspend fun loginKakaoTalk(activity: Activity): OAuthToken = suspendCancellableCoroutine { cont ->
        val tokenCallback: (OAuthToken?, Throwable?) -> Unit = { token, th ->
            if (th != null) {
                cont.resumeWithException(th)
            } else if (token != null) {
                cont.resume(token)
            }
        }

        // A fresh verifier for each attempt: this same value is hashed into the challenge sent
        // below and later passed to issueAccessToken.
        val codeVerifier = AuthCodeClient.codeVerifier()
        val client = AuthCodeClient.instance
        val resultCallback = issueTokenCallback(codeVerifier, tokenCallback)

        // Rechecked here so that a call without KakaoTalk still fails through the same callback
        // path, with a NotSupported ClientError.
        if (!client.isKakaoTalkLoginAvailable(activity)) {
            resultCallback(null, ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed"))
        } else {
            try {
                val clientId = client.applicationInfo.clientId
                val redirectUri = client.applicationInfo.redirectUri
                val kaHeader = client.contextInfo.kaHeader
                val extras = Bundle()
                val approvalType = client.approvalType.value
                if (approvalType != null) {
                    extras.putString("approval_type", approvalType)
                }
                // PKCE code challenge derived from the code verifier
                val codeChallenge = Base64.encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()),
                    Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE
                )
                // The challenge is the URL-safe base64 of the verifier's SHA-256 digest, with no
                // padding or line breaks, which is what the S256 method declared next expects.
                extras.putString("code_challenge", codeChallenge)
                extras.putString("code_challenge_method", "S256")
                val resultReceiver = client.resultReceiver
                // The receiver delivers the authorization code from the KakaoTalk activity to
                // resultCallback, which exchanges that code for a token.
                resultReceiver.emitter = resultCallback
                // Starting the activity only launches the app; the coroutine stays suspended until
                // the receiver's emitter fires.
                activity.startActivity(AuthCodeIntentFactory.talk(activity, 10012, clientId, redirectUri, kaHeader, extras, resultReceiver))
            } catch (e: Throwable) {
                SdkLog.e(e)
                // Any failure while building or launching the intent is logged and sent to the
                // same callback, which skips the token exchange and fails the coroutine.
                resultCallback(null, e)
            }
        }
    }

    private suspend fun loginKakaoAccount(activity: Activity, client: AuthCodeClient) = suspendCancellableCoroutine<OAuthToken> { cont ->

        val codeVerifier = AuthCodeClient.codeVerifier()

        // The authorization code from account login goes through issueTokenCallback with the same
        // verifier, and the resulting token or error resumes this coroutine.
        client.authorizeWithKakaoAccount(
            activity,
            codeVerifier = codeVerifier, // PKCE
            callback = issueTokenCallback(codeVerifier) { token: OAuthToken?, th: Throwable? ->
                if (th != null) {
                    cont.resumeWithException(th)
                } else if (token != null) {
                    cont.resume(token)
                }
            },
        )

    }

    /**
     * The authorization code from either login path is exchanged for the token with the same
     * code verifier; an error skips the exchange and goes straight to the token callback.
     */
    private fun issueTokenCallback(
        codeVerifier: String,
        tokenCallback: (OAuthToken?, Throwable?) -> Unit,
    ): (String?, Throwable?) -> Unit = { code, th ->
        if (th != null) tokenCallback(null, th)
        else AuthApiClient.instance.issueAccessToken(code!!, codeVerifier, tokenCallback)
    }
}
