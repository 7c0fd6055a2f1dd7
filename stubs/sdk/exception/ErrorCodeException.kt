// Stand-ins for the chat SDK's internal exceptions (not in the copy): a state the SDK does not expect, told
// by its code, and the error a collection gives once it is no longer active.
package exception

import errors.ChatException

class ErrorCodeException(val code: Int) : IllegalStateException("Unexpected state ($code)")

typealias SdkException = ChatException
