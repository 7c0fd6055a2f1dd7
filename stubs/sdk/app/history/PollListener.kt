// Stand-in for the chat SDK's poll event handler (not in the copy): told when a poll changed or was voted on.
package app.history

import poll.Poll

fun interface PollListener {
    fun onPollUpdated(poll: Poll)
}
