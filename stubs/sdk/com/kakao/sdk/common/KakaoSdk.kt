// Stand-in for the Kakao SDK (com.kakao.sdk, Kakao Login; not served by any registry here): the SDK's
// set-up, which the app writes field by field at start. Only the fields the app sets.
package com.kakao.sdk.common

import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.ServerHosts

/**
 * Unlike the real KakaoSdk, it has no init.
 */
object KakaoSdk {
    lateinit var applicationContextInfo: ApplicationContextInfo
    lateinit var hosts: ServerHosts
    var loggingEnabled: Boolean = false
    lateinit var approvalType: ApprovalType
}
