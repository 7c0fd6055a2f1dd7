/*
 * Exception carrying a numeric code next to its message; the subclasses map small local codes to
 * fixed larger codes and prefix their reasons before reaching these constructors.
 */
package errors

open class ChatException : Exception {
    @JvmField
    var code: Int

    companion object {
        private const val defaultCode = 0
    }

    constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
        // Code 0 means unset. For example, code 0 with a ChatException cause holding 800101 yields
        // 800101, and a cause of any other type yields 0.
        this.code = if (code != defaultCode) code else if (cause is ChatException) cause.code else 0
    }

    constructor(cause: Throwable, code: Int) : super(cause) {
        this.code = if (code != defaultCode) code else if (cause is ChatException) cause.code else 0
    }

    constructor(message: String?, code: Int) : super(message) {
        this.code = code
    }

    constructor(e: Exception) : this(e, defaultCode)

    override fun toString(): String {
        return StringBuilder("SendbirdException{code=")
            .append(code).append(", message=")
            .append(message).append('}')
            .toString()
    }
}
