/*
 * Holds the token and host that the next connect attempt uses.
 */
package app.connection

data class ConnectionManagerData(
    var authToken: String? = null,
    var wsHostUrl: String? = null
)
