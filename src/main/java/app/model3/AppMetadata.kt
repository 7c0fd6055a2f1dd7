/*
 * Holds the client keys and IDs for Kakao, Naver and Google sign-in.
 */
package app.model3

data class AppMetadata(
    val kakaoNativeAppKey: String,
    val naverClientId: String,
    val naverClientSecret: String,
    val googleWebClientId: String
)
