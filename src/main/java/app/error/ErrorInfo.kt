package app.error

import java.io.IOException

/**
 * The app's error for a failed backend call: the HTTP status (0 when the network failed, -1 for
 * anything else) and the message to show.
 */
class ErrorInfo(val code: Int, override val message: String) : IOException(message)

/**
 * Any failure as an ErrorInfo; one that is not already an ErrorInfo gets code -1.
 */
fun Throwable.toApiError(): ErrorInfo =
    this as? ErrorInfo ?: ErrorInfo(-1, message ?: "")
