/*
 * Function object that keeps alert info and an error, and forwards both to an alert handler's
 * showAlert.
 */
package channel

import app.alert.AlertInfo
import app.handler.AlertHandler
import errors.ChatException

internal class ForwardLambda(
        private val params: AlertInfo,
        private val error: ChatException
) : (AlertHandler) -> Unit {
    override fun invoke(it: AlertHandler) {
        it.showAlert(params, error)
    }
}
