// Stand-in for the Kakao SDK's common models (com.kakao.sdk.common.model; not served by any registry
// here): the app's identity as the SDK sends it, and the SDK's errors. Only the members the app uses.
package com.kakao.sdk.common.model

import android.content.Context

/** The hosts of Kakao's servers; the stand-in's servers run in the process, so it holds none. */
class ServerHosts

/** The approval type sent with a KakaoTalk login; none unless the app sets one. */
class ApprovalType(val value: String? = null)

/** What identifies the SDK in the KA header. */
class SdkIdentifier(val identifier: String = "sdk/standin")

/**
 * The app as Kakao knows it: its native app key (the client id), its redirect URI (the custom
 * scheme) and the KA header every request carries.
 */
class ApplicationContextInfo(
    context: Context,
    val appKey: String,
    val customScheme: String,
    sdkIdentifier: SdkIdentifier,
) {
    val clientId: String get() = appKey
    val redirectUri: String = "$customScheme://oauth"
    /**
     * Shorter than the real SDK's KA header, whose origin is the app's key hash, not its package
     * name.
     */
    val kaHeader: String = "${sdkIdentifier.identifier} os/android origin/${context.packageName}"
}

enum class ClientErrorCause { Cancelled, NotSupported, IllegalState }

/** A failure on the device side, e.g. the user cancelled or KakaoTalk is missing. */
class ClientError(val reason: ClientErrorCause, val msg: String) : Exception(msg)

/** The auth server's error body. */
class AuthErrorResponse(val error: String, val errorDescription: String?)

/** A failure the auth server reported. */
class AuthError(val statusCode: Int, val response: AuthErrorResponse) :
    Exception(response.errorDescription ?: response.error)
