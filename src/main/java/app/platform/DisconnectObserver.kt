/*
 * Handles the end of a completable chat operation. Errors are only printed. On completion, a
 * DisconnectCallback runs on the connection state manager's executor when a manager exists, and
 * otherwise runs directly on the calling thread.
 */
package app.platform

import actions.AppSettings
import actions.DisconnectCallback
import app.chat3.RunnableTask
import app.logging.Logger
import errors.ChatException
import handlers.CompletableObserver

class DisconnectObserver : CompletableObserver {
    override fun onError(e: ChatException) {
        e.printStackTrace()
    }

    override fun onComplete() {
        val chatClient = AppSettings.getChatClient(true)

        val connectionStateCallback = DisconnectCallback()

        val connection = chatClient.connectionStateManager

        Logger.devFormatted("Disconnect - connectionStateManager exists:" + (connection != null))

        if (connection != null) {
            // get() blocks until the submitted task finishes, so onComplete returns only after the
            // callback has run.
            connection.executor.submit(RunnableTask(19, connection, connectionStateCallback)).get()
        } else {
            connectionStateCallback.run()
        }
    }
}
