// Stand-in for the Naver Login SDK (com.navercorp.nid:oauth; not served by any registry here): Naver
// login and the token it leaves. The Naver side runs in this process: the Naver account signed in
// on this device is the one whose e-mail the system property "standin.naver.email" names; an
// account's access token is the same at every sign-in, so the backend stand-in can know it again.
package com.navercorp.nid

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.navercorp.nid.oauth.OAuthLoginCallback
import java.util.UUID

object NaverIdLoginSDK {
    private var clientId: String? = null
    /**
     * Memory only; the real SDK stores the token on the device.
     */
    private var accessToken: String? = null
    private var developersLog = false

    /**
     * The real SDK also keeps the secret and name; here they are ignored.
     */
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        this.clientId = clientId
    }

    fun showDevelopersLog(show: Boolean) {
        developersLog = show
    }

    /**
     * Signs in with the account signed in on this device (the Naver app or its web page in the
     * real SDK); the callback runs on the main thread.
     */
    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        val main = Handler(Looper.getMainLooper())
        if (clientId == null) {
            main.post { callback.onError(-1, "NaverIdLoginSDK is not initialized.") }
            return
        }
        accessToken = "naver-${UUID.nameUUIDFromBytes(signedInEmail().toByteArray())}"
        main.post { callback.onSuccess() }
    }

    fun getAccessToken(): String? = accessToken

    fun logout() {
        accessToken = null
    }

    internal fun signedInEmail(): String = System.getProperty("standin.naver.email") ?: "naver.user@dearmate.test"
}
