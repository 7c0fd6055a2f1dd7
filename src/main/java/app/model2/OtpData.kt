/*
 * Code token with a ZonedDateTime expiry; the code itself is nullable.
 */
package app.model2

import java.time.ZonedDateTime

data class OtpData(
    val codeToken: String,
    val expireAt: ZonedDateTime,
    val code: String?
)
