// Stand-in for the chat SDK's init result handler (not in the copy): told how SDK set-up ended.
package handlers

import errors.ChatException

interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: ChatException)
    fun onInitSucceed()
}
