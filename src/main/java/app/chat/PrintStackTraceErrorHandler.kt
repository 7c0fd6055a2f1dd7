/*
 * A completion handler that only prints the stack trace of a non-null error.
 */
package app.chat

import errors.ChatException
import handlers.CompletionHandler

object PrintStackTraceErrorHandler : CompletionHandler {

    override fun onResult(e: ChatException?) {
        e?.printStackTrace()
    }
}
