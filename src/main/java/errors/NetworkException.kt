/*
 * Network failures: local code 1 or 2 selects a fixed code and reason, any other falls to the
 * no-ack case, and the reason follows the caller's text.
 */
package errors

class NetworkException : ChatException {

    constructor(code: Int, additionalMessage: String, cause: Throwable?) : super(
        when (code) {
            1 -> 800101
            2 -> 800120
            else -> 800180
        },
        additionalMessage + when (code) {
            1 -> "Connection must be made. "
            2 -> "Server is unreachable. "
            else -> "Command received no ack. "
        }, cause
    )

    /**
     * Folds every code except 1 and 2 into 0, which then lands in the else branches.
     */
    constructor(message: String, code: Int) : this(
        when (code) {
            1 -> 1
            2 -> 2
            else -> 0
        }, message, null
    )
}
