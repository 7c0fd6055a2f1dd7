// Stand-in for the chat SDK's disconnect completion (not in the copy): told when the connection has been
// closed; run directly when there is no connection to close.
package actions

import app.logging.Logger
import handlers.CompletionCallback

class DisconnectCallback : CompletionCallback, Runnable {
    override fun onComplete() {
        Logger.devFormatted("disconnected")
    }

    override fun run() = onComplete()
}
