/*
 * Signs a user in through the Naver login SDK and returns a SocialLoginResult with the access
 * token and profile email. Construction initializes the SDK with the client id, secret and app
 * name from the app metadata. If that throws, the named shared preferences are cleared and
 * initialization is retried once; a second failure is only printed. load logs out, waits for
 * NaverAuthCallback to supply an access token, then fetches the profile, while refresh runs the
 * same profile fetch with the SDK's current token.
 */
package app.platform

import ai.raltelio.dearmate.BuildConfig
import ai.raltelio.dearmate.R

import android.content.ActivityNotFoundException
import android.content.Context
import app.auth.NaverAuthCallback
import app.chat2.DataSource
import app.error.ErrorInfo
import app.logging.Logger
import app.model.LoginType
import app.model.SocialLoginResult
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class NaverLoginProviderImpl(private val context: Context, packageProvider: AppMetaDataProvider) : DataSource {

    init {

        val meta = packageProvider.getMetaData()

        try {
            NaverIdLoginSDK.initialize(context, meta.naverClientId, meta.naverClientSecret, context.getString(R.string.app_name))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

            // Wipes the shared preferences stored under this name before the single retry.
            context
                .getSharedPreferences("NaverOAuthLoginEncryptedPreferenceData", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
            try {
                NaverIdLoginSDK.initialize(context, meta.naverClientId, meta.naverClientSecret, context.getString(R.string.app_name))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        NaverIdLoginSDK.showDevelopersLog(BuildConfig.DEBUG)

    }

    override suspend fun load(type: LoginType): SocialLoginResult {
        // Logout failures are ignored, and authentication proceeds regardless.
        kotlin.runCatching { NaverIdLoginSDK.logout() }

        val accessToken: String = suspendCancellableCoroutine {

            try {
                // An ActivityNotFoundException is printed and rethrown through this coroutine;
                // otherwise NaverAuthCallback is what resumes it.
                NaverIdLoginSDK.authenticate(context, NaverAuthCallback(it))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                it.resumeWithException(e)
            }

            // Cancelling the waiting coroutine only logs a warning; nothing here stops the SDK's
            // authentication flow.
            it.invokeOnCancellation {
                Logger.warn("cancel()")
            }
        }

        return fetchNaverProfile(accessToken)
    }

    override suspend fun refresh(type: LoginType): SocialLoginResult? {
        // The elvis return leaves refresh with null, before any profile request, when the SDK
        // holds no access token.
        return fetchNaverProfile(NaverIdLoginSDK.getAccessToken() ?: return null)
    }


    private suspend fun fetchNaverProfile(token: String): SocialLoginResult = suspendCancellableCoroutine { cont ->

        NidOAuthLogin().callProfileApi(object : NidProfileCallback<NidProfileResponse> {

            override fun onError(errorCode: Int, message: String) {
                // Routing onError through onFailure means both surface as an ErrorInfo, coded by
                // the SDK error code or the HTTP status respectively.
                onFailure(errorCode, message)
            }

            override fun onFailure(httpStatus: Int, message: String) {
                cont.resumeWithException(ErrorInfo(httpStatus, message))
            }

            override fun onSuccess(result: NidProfileResponse) {
                // A missing profile gives a null email rather than an error.
                cont.resume(SocialLoginResult(LoginType.NAVER, token, result.profile?.email))
            }
        })
    }
}
