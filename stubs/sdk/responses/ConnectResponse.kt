// Stand-in for the chat SDK's connect outcome delivery (not in the copy): tells every waiting connect handler
// the connected user, or the error that ended the attempt.
package responses

import app.connection.ConnectHandler
import app.room.member.User2
import errors.ChatException

class ConnectResponse(
    private val handlers: List<ConnectHandler>,
    private val user: User2?,
    private val exception: ChatException?,
) : () -> Unit {
    override fun invoke() {
        handlers.forEach { it.onConnected(user, exception) }
    }
}
