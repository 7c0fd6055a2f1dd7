/*
 * Deferred callback that reports a file message together with its error; it does nothing when no
 * listener was given.
 */
package message.sync

import app.alert.FileMessage
import errors.ChatException
import handler.FileResultHandler

class ErrorNotifyTask(
    private val listener: FileResultHandler?,
    private val message: FileMessage,
    private val error: ChatException
) : Function0<Unit> {
    override fun invoke() {
        listener?.onResult(message, error)
    }
}
