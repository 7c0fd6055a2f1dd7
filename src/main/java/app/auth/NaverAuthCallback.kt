/*
 * Bridges the Naver login SDK's callback style to a suspended coroutine. Each SDK callback resumes
 * the waiting continuation, either with the token or with an ErrorInfo.
 */
package app.auth

import app.error.ErrorInfo
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands the outcome of a Naver login to the waiting coroutine: the access token the login left, or
 * the failure as an ErrorInfo with the SDK's status or error code.
 */
class NaverAuthCallback(private val continuation: CancellableContinuation<String>) : OAuthLoginCallback {

    override fun onSuccess() {
        val token = NaverIdLoginSDK.getAccessToken()
        // A success that left no token still fails, with code -1, so the caller never resumes with
        // a null token.
        if (token != null) continuation.resume(token)
        else continuation.resumeWithException(ErrorInfo(-1, "no access token"))
    }

    override fun onFailure(httpStatus: Int, message: String) {
        // The HTTP status becomes the ErrorInfo code and the SDK's message becomes its text.
        continuation.resumeWithException(ErrorInfo(httpStatus, message))
    }

    // SDK errors are handled like HTTP failures.
    override fun onError(errorCode: Int, message: String) {
        onFailure(errorCode, message)
    }
}
