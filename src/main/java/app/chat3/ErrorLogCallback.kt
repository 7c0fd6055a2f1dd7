/*
 * Shared callback that only prints a reported error's stack trace and ignores a null error.
 */
package app.chat3

import errors.ChatException
import handlers.ResultCallback

object ErrorLogCallback : ResultCallback {
    override fun onError(e: ChatException?) {
        e?.printStackTrace()
    }
}
