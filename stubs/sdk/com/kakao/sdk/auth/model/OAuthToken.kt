// Stand-in for the Kakao SDK's token (com.kakao.sdk.auth.model.OAuthToken; not served by any registry here).
package com.kakao.sdk.auth.model

/**
 * Lacks expiry times.
 */
class OAuthToken(val accessToken: String, val refreshToken: String)
