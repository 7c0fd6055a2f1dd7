package app.error

import java.io.IOException

/**
 * The app's own failure: [code] is the HTTP status (0 for no connection, -1 for an unexpected
 * failure, 404 not found, 409 blocked user...), [message] the text shown to the user. It is an
 * IOException because the OkHttp interceptors throw it, and OkHttp hands only IOExceptions on to
 * the caller unchanged.
 */
class ErrorInfo(val code: Int, override val message: String) : IOException(message)

/**
 * Any failure as an ErrorInfo; one that is not already an ErrorInfo gets code -1.
 */
fun Throwable.toApiError(): ErrorInfo =
    this as? ErrorInfo ?: ErrorInfo(-1, message ?: "")
