/*
 * Runs Google sign-in as a suspending social-login DataSource. load signs out first, then opens
 * ProxyActivity from the foreground activity with the sign-in intent queued in ProxyActivity.r. It
 * then suspends until GoogleLoginResultHandler resumes the continuation. refresh shows no UI and
 * builds its result from the last signed-in account. The GoogleSignInClient is built once, on
 * first use, from the web client id in the app metadata.
 */
package app.platform

import android.content.Context
import android.content.Intent
import app.chat2.DataSource
import intent.IntentRequest
import app.model.LoginType
import app.model.SocialLoginResult
import app.task.ForegroundTracker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.gun0912.tedonactivityresult.ProxyActivity
import java.util.ArrayDeque
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

/**
 * Google Login
 *
 */
class GoogleLoginProviderImpl(
    private val applicationContext: Context,
    private val packageProvider: AppMetaDataProvider
) : DataSource {

    /**
     * Built on first access and reused afterwards. The ID token requested here is the one refresh
     * later reads from the account.
     */
    private val googleSignInClient: Lazy<GoogleSignInClient> = lazy {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(packageProvider.getMetaData().googleWebClientId)
                .requestScopes(Scope("email"), Scope("openid"))
                .build()

        GoogleSignIn.getClient(applicationContext, gso)
    }

    override suspend fun load(type: LoginType): SocialLoginResult {
        // Waits for sign-out to complete before a new sign-in begins.
        signOut2()

        return suspendCancellableCoroutine { continuation ->

            val lastActivity = ForegroundTracker.getForegroundActivity()
                ?: throw IllegalStateException("lastActivity can not be null")

            val signInIntent = googleSignInClient.value.signInIntent
            val resultHandler = GoogleLoginResultHandler(continuation, this)

            // Queue the sign-in request for the proxy activity, which reports the result to the handler
            if (ProxyActivity.r == null) {
                ProxyActivity.r = ArrayDeque()
            }
            ProxyActivity.r.push(IntentRequest(signInIntent, resultHandler))
            lastActivity.startActivity(
                Intent(lastActivity, ProxyActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
        }
    }

    override suspend fun refresh(type: LoginType): SocialLoginResult? {
        // Returns null when no account is signed in. The non-null assertion below throws if the
        // account has no ID token.
        val account = GoogleSignIn.getLastSignedInAccount(applicationContext)
            ?: return null

        return SocialLoginResult(
            type = LoginType.GOOGLE,
            token = account.idToken!!,
            email = account.email
        )
    }

    suspend fun signOut2() {
        // SignOut the user from the google account
        googleSignInClient.value.signOut().await()
    }
}
