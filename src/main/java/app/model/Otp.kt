/*
 * Holds a code token, its expiry time and an optional code.
 */
package app.model

import java.time.ZonedDateTime

data class Otp(
    val codeToken: String,
    val expireAt: ZonedDateTime,
    val code: String?
)
