// Stand-in for the chat SDK's poll event task of a message collection (not in the copy): a poll of a held
// message changed (PollUpdateEvent) or got a vote (PollVoteEvent); the message is told as updated.
package app.tasks

import app.channel.CollectionEvent
import app.channel.MessageCollection
import channel.GroupChannel
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent

@Suppress("UNUSED_PARAMETER")
class PollVoteTask(kind: Int, private val collection: MessageCollection, private val event: Any, private val channel: GroupChannel) : Runnable {
    override fun run() {
        val pollId = when (event) {
            is PollUpdateEvent -> event.pollId
            is PollVoteEvent -> event.pollId
            else -> return
        }
        val message = collection.messageSet.filter { it.linkedData?.id == pollId }.firstOrNull() ?: return
        if (event is PollUpdateEvent) {
            val poll = event.rawJson.getAsJsonObject("poll")?.let(::Poll) ?: Poll(event.rawJson)
            if (message.linkedData?.update(poll) != true) return
        }
        val source = if (event is PollUpdateEvent) CollectionEvent.EVENT_POLL_UPDATED else CollectionEvent.EVENT_POLL_VOTED
        collection.onMessageUpdated(source, channel, listOf(message))
    }
}
