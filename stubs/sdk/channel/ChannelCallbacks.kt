// The chat SDK's result handlers under the names the copy's channel lambdas use them by (not in the copy).
package channel

import app.alert.AlertInfo
import errors.ChatException

typealias ResultCallback = handlers.CompletionHandler
typealias BiResultCallback = app.handler.AlertHandler

/** The name the channel lambdas give the handlers' result call (one call, two names). */
fun handlers.CompletionHandler.accept(e: ChatException?) = onResult(e)
fun app.handler.AlertHandler.accept(message: AlertInfo?, e: ChatException?) = showAlert(message, e)
