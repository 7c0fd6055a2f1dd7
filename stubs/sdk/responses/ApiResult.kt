// Stand-in for the chat SDK's result type (not in the copy): what a socket command or an HTTP request
// ends in, either the value or the error.
package responses

import errors.ChatException

sealed class ApiResult<out T> {
    class ApiSuccess<out T>(@JvmField val value: T) : ApiResult<T>()

    /** reportToTerminal: the failure ends the operation (no fallback is tried). */
    class ApiError(@JvmField val error: ChatException, @JvmField val reportToTerminal: Boolean) : ApiResult<Nothing>() {
        val exception: ChatException get() = error
    }
}

/** The error result under the short name some of the copy's lambdas import it by. */
typealias ApiError = ApiResult.ApiError
