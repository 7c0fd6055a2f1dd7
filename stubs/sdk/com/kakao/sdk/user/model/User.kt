// Stand-in for the Kakao SDK's user model (com.kakao.sdk.user.model; not served by any registry here).
package com.kakao.sdk.user.model

class User(val id: Long, val kakaoAccount: Account?)

class Account(val email: String?)
