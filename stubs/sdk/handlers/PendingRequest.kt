// Stand-in for the chat SDK's connect handler (not in the copy): told the connected user, or the error
// that ended the attempt (a cached user may come with an error when the local cache lets the app go on).
package handlers

import app.room.member.User2
import errors.ChatException

fun interface PendingRequest {
    fun onConnected(user: User2?, e: ChatException?)
}
