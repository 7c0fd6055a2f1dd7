package app.error

/**
 * The app's own failure: [code] is the HTTP status (0 for no connection, -1 for an unexpected
 * failure, 404 not found, 409 blocked user...), [message] the text shown to the user.
 */
class ErrorInfo(val code: Int, override val message: String) : Exception(message)
