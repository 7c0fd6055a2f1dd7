/*
 * Declares a source that yields one SocketCommand per fetch, possibly throwing ChatException.
 */
package app.command

import errors.ChatException

interface MessageProvider {

    @Throws(ChatException::class)
    fun fetch(): SocketCommand

}
