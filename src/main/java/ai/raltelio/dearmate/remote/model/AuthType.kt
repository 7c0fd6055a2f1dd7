/*
 * Lists the sign-up and sign-in methods, each mapped to a lowercase name that Gson uses when
 * converting JSON.
 */
package ai.raltelio.dearmate.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sign up/in methods.
 */
enum class AuthType {

    @Expose
    @SerializedName("email")
    EMAIL,

    @Expose
    @SerializedName("apple")
    APPLE,

    @Expose
    @SerializedName("google")
    GOOGLE,

    @Expose
    @SerializedName("kakao")
    KAKAO,

    @Expose
    @SerializedName("naver")
    NAVER;

    override fun toString() = when (this) {
        EMAIL -> "email"
        APPLE -> "apple"
        GOOGLE -> "google"
        KAKAO -> "kakao"
        NAVER -> "naver"
    }
}
