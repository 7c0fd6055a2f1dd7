// Stand-in for the chat SDK's connect-handler flush (an SDK helper R8 merged into the app's AppUtils as
// ArrayList<ConnectHandler>.flush, which stays pending with that app file): every waiting connect handler
// hears the outcome once, on the connection's callback thread, and the list is emptied.
package app.connection2

import app.connection.ConnectionControl
import app.logging.Logger
import app.room.member.User2
import errors.ChatException
import handlers.PendingRequest

object ConnectHandlers {
    fun flush(
        handlers: MutableList<PendingRequest>,
        control: ConnectionControl,
        user: User2? = null,
        cause: ChatException? = null,
    ) {
        Logger.devFormatted("MutableList<ConnectHandler>.flush(user: $user, e: $cause) size : ${handlers.size}")
        val waiting = handlers.toList()
        handlers.clear()
        control.execute { waiting.forEach { it.onConnected(user, cause) } }
    }
}
