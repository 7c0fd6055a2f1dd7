/*
 * Deferred callback passing a file message, with a null error, to the session's handler if one is
 * set.
 */
package message.sync

import app.alert.FileMessage
import app.channel2.SendFileMessageData

class PendingSendNotifyTask(
    private val session: SendFileMessageData,
    private val message: FileMessage
) : Function0<Unit> {
    override fun invoke() {
        session.handler?.onResult(message, null)
    }
}
