// Stand-in for the chat SDK's session listener (not in the copy): told when the session key was refreshed
// (onFlush), revoked (onReset) or could not be refreshed (onError). ConnectionStateManager is the listener.
package commandqueue

import errors.ChatException

interface CommandQueueListener {
    fun onFlush()
    fun onReset()
    fun onError(error: ChatException)
}
