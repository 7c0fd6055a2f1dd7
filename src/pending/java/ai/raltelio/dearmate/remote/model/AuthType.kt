package ai.raltelio.dearmate.remote.model

import json.JsonEnum
import json.JsonName

/**
 * Sign up/in methods.
 */
enum class AuthType {

    @JsonEnum
    @JsonName("email")
    EMAIL,

    @JsonEnum
    @JsonName("apple")
    APPLE,

    @JsonEnum
    @JsonName("google")
    GOOGLE,

    @JsonEnum
    @JsonName("kakao")
    KAKAO,

    @JsonEnum
    @JsonName("naver")
    NAVER;

    /**
     * Each string repeats its constant's JsonName value. Keep both in step when editing.
     */
    override fun toString() = when (this) {
        EMAIL -> "email"
        APPLE -> "apple"
        GOOGLE -> "google"
        KAKAO -> "kakao"
        NAVER -> "naver"
    }
}
