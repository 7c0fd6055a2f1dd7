/*
 * Completes a suspended social-login request from the Google sign-in activity result. A non-OK
 * result code fails the request as a cancel. Otherwise the account is read from the returned
 * intent and the continuation resumes with a SocialLoginResult holding the ID token and email, or
 * fails with whatever exception reading it raised.
 */
package app.platform

import android.app.Activity.RESULT_OK
import android.content.Intent
import app.activity.ActivityResultListener
import app.error.ErrorInfo
import app.model.LoginType
import app.model.SocialLoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GoogleLoginResultHandler(private val continuation: CancellableContinuation<SocialLoginResult>, private val provider: GoogleLoginProviderImpl) : ActivityResultListener {
    override fun onActivityResult(resultCode: Int, intent: Intent?) {

        // Any code other than RESULT_OK, RESULT_CANCELED included, is reported as ErrorInfo code
        // 1.
        if (resultCode != RESULT_OK) {
            continuation.resumeWithException(ErrorInfo(1, "user_cancel"))
            return
        }

        runBlocking {
            val result = try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                // Throws ApiException when the sign-in result is a failure
                val account = task.getResult(ApiException::class.java)!!
                // Both `!!` turn a missing account or ID token into a NullPointerException, which
                // the catch below passes to the continuation.
                SocialLoginResult(LoginType.GOOGLE, account.idToken!!, account.email)
            } catch (e: Exception) {
                continuation.resumeWithException(e)
                // Leaving runBlocking here skips the resume below, so each callback resumes the
                // continuation exactly once.
                return@runBlocking
            }
            continuation.resume(result)
        }
    }
}
