// Stand-in for the Naver Login SDK's API client (com.navercorp.nid.oauth.NidOAuthLogin; not served by
// any registry here): the profile of the signed-in Naver account, from the token the login left.
package com.navercorp.nid.oauth

import android.os.Handler
import android.os.Looper
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfile
import com.navercorp.nid.profile.data.NidProfileResponse

class NidOAuthLogin {
    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) {
        val token = NaverIdLoginSDK.getAccessToken()
        // Unlike the real call, nothing is sent; the id is the token minus "naver-".
        Handler(Looper.getMainLooper()).post {
            if (token == null) callback.onFailure(401, "no access token")
            else callback.onSuccess(NidProfileResponse("00", "success", NidProfile(token.removePrefix("naver-"), NaverIdLoginSDK.signedInEmail())))
        }
    }
}
