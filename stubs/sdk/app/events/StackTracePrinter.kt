// The app's chat SDK init handler (the app names it but the first commit does not hold it): a failed
// set-up is printed; there is nothing else to do, the app goes on without chat.
package app.events

import errors.ChatException
import handlers.InitResultHandler

class StackTracePrinter : InitResultHandler {
    override fun onMigrationStarted() = Unit

    override fun onInitFailed(e: ChatException) {
        e.printStackTrace()
    }

    override fun onInitSucceed() = Unit
}
