/*
 * Plain Int constants, inlined at compile time wherever used; nothing here maps a code back to a
 * name.
 */
package app.data.entity

/**
 * How a stored user signed up, as the user table keeps it (UserEntity.type): 0 for none, else
 * one of these codes. The table holds the name (EMAIL, APPLE...).
 */
object LoginTypeEntity {
    const val EMAIL = 1
    const val APPLE = 2
    const val GOOGLE = 3
    const val KAKAO = 4
    const val NAVER = 5
}
