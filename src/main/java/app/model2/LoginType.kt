/*
 * Lists the five sign-in providers, with ordinals following declaration order.
 */
package app.model2

enum class LoginType {
    EMAIL, APPLE, GOOGLE, KAKAO, NAVER
}
