/*
 * Stores an alert sender and a chat error, and passes both to a non-null two-argument callback
 * when invoked.
 */
package channel

import app.alert.AlertInfo
import errors.ChatException

class BoundErrorDispatcher(private val sender: AlertInfo, private val error: ChatException) :
    Function1<BiResultCallback?, Unit> {
    override fun invoke(biResultCallback: BiResultCallback?) {
        biResultCallback!!.accept(sender, error)
    }
}
