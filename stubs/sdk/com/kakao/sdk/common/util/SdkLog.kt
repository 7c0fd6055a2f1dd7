// Stand-in for the Kakao SDK's log (com.kakao.sdk.common.util.SdkLog; not served by any registry here).
package com.kakao.sdk.common.util

import android.util.Log

object SdkLog {
    fun e(e: Throwable) {
        Log.e("KakaoSDK", e.toString(), e)
    }
}
