/*
 * Login outcome with type, token and optional email; Serializable.
 */
package app.model

import java.io.Serializable

data class SocialLoginResult(
    val type: LoginType,
    val token: String,
    val email: String?,
    val birth: String = ""
) : Serializable
