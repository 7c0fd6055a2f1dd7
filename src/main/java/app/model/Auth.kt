/*
 * Holds a user id with an optional password and optional state.
 */
package app.model

data class Auth(
    val userId: Long,
    val password: String?,
    val state: Boolean?
)
