/*
 * Pairs a user id with a password and state, both nullable.
 */
package app.model2

data class AuthData(val userId: Long, val password: String?, val state: Boolean?)
