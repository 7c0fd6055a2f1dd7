/*
 * Receives a poll changelog outcome: a ChatException, or token, updated polls and deleted ids.
 */
package app.schema

import errors.ChatException
import poll.Poll

interface HistoryListener {
    fun onFailure(chatException: ChatException)

    fun onResult(
        token: String,
        updatedPolls: MutableList<Poll>,
        deletedPollIds: MutableList<Long>,
    )
}
