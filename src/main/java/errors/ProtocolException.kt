/*
 * Protocol failures: local code 1 means malformed data (800130), any other code means a closed
 * connection (800200). The reason is appended after the given message.
 */
package errors

class ProtocolException : ChatException {
    constructor(code: Int, additionalMessage: String, cause: Throwable?) : super(
        when (code) {
            1 -> 800130
            else -> 800200
        },
        additionalMessage + when (code) {
            1 -> "Malformed data. "
            else -> "Connection closed. "
        },
        cause
    )

    constructor(message: String, code: Int) : this(
        when (code) {
            1 -> 1
            else -> 0
        }, message, null
    )
}
