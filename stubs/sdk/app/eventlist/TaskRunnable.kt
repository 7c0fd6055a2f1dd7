// Stand-in for one of the chat SDK's merged task runnables (the copy constructs it but does not hold it):
// kind selects the work, done on target with argument.
package app.eventlist

import app.channel.GroupChannelCollection
import app.connection.ConnectionStateManager
import errors.ChatException
import handlers.LoadMoreCallback
import responses.ResponseUtils
import handlers.PendingRequest

class TaskRunnable(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                val manager = target as ConnectionStateManager
                manager.currentState.get().connect2(argument as PendingRequest?, manager)
            }
            15 -> {
                // A channel collection loads its next page: the channels after those it holds.
                val collection = target as GroupChannelCollection
                val callback = argument as LoadMoreCallback?
                try {
                    val (hasMore, channels) = collection.repository.loadChannels(collection.channels.size)
                    collection.hasMore.set(hasMore)
                    if (collection.channels.isEmpty()) collection.updateBaseTimestamp(channels)
                    collection.addChannels(channels)
                    ResponseUtils.deliver(callback) { it.onResult(channels, null) }
                } catch (e: Exception) {
                    val error = e as? ChatException ?: ChatException(e, 0)
                    ResponseUtils.deliver(callback) { it.onResult(null, error) }
                }
            }
            16 -> {
                // A pending reply of a message collection's channel: told to its handler as added.
                val collection = target as app.channel.MessageCollection
                ResponseUtils.post(collection, app.channel.PendingMessageCreatedAction(collection, argument as app.alert.BaseMessage))
            }
            else -> throw IllegalArgumentException("TaskRunnable kind $kind")
        }
    }
}
