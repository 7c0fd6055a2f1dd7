/*
 * Session failures: local code 1 is invalid arguments (800110), 2 is a revoked session (400310),
 * and any other is a canceled connection (800102). The reason is appended after the caller's text.
 */
package errors

class SessionException : ChatException {
    constructor(code: Int, additionalMessage: String, cause: Throwable?) : super(
        when (code) {
            1 -> 800110
            2 -> 400310
            else -> 800102
        },
        additionalMessage + when (code) {
            1 -> "Invalid arguments. "
            2 -> "Session had been revoked. "
            else -> "Connection has been canceled. "
        },
        cause
    )

    /**
     * For example, code 7 becomes 0 here and so reports 800102.
     */
    constructor(message: String, code: Int) : this(
        when (code) {
            1 -> 1
            2 -> 2
            else -> 0
        }, message, null
    )

    /** An invalid-argument failure (code 1, sent as 800110) told by its message. */
    constructor(message: String) : this(message, 1)
}
