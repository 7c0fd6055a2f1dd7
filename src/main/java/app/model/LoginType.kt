/*
 * Sign-up methods, whose toString yields a Korean display label rather than the constant name.
 */
package app.model

enum class LoginType {
    EMAIL, APPLE, GOOGLE, KAKAO, NAVER;

    /**
     * Only toString is overridden, so name still returns the constant, for example "KAKAO", for
     * storage or comparison.
     */
    override fun toString(): String {
        return when (this) {
            EMAIL -> "이메일 가입"
            APPLE -> "애플 로그인"
            GOOGLE -> "구글 로그인"
            KAKAO -> "카카오 로그인"
            NAVER -> "네이버 로그인"
        }
    }

}
