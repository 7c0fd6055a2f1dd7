// Stand-in for the completable observer the app's disconnect step implements (not in the copy): told that
// an operation completed, or the error that ended it.
package handlers

import errors.ChatException

interface CompletableObserver {
    fun onError(e: ChatException)
    fun onComplete()
}
