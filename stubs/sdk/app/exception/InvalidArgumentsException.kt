// Stand-in for the chat SDK's invalid-argument error (not in the copy).
package app.exception

import errors.ChatException

class InvalidArgumentsException(message: String?, code: Int) : ChatException(message, code)
