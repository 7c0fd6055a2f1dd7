/*
 * Filters sync results against the owning repository's params before passing them on. Updates that
 * still match are kept, and updates that no longer match are reported to the delegate as
 * deletions. Errors pass through unchanged.
 */
package message.sync

import app.alert.BaseMessage
import app.channel.MessageLoadListener
import app.logging.Logger
import errors.ChatException
import handler.MessageSyncListener

class ChannelUpdateForwarder(
    private val owner: MessageRepository,
    private val delegate: MessageLoadListener
) : MessageSyncListener {
    override fun onMessagesUpdated(
        token: String?,
        updatedMessages: List<BaseMessage>,
        deleted: java.util.ArrayList<Long>
    ) {
        Logger.devFormatted("++ updatedMessages size=${updatedMessages.size}, deletedMessageIds size=${deleted.size}, token=$token")
        val params = owner.params
        val (matched, unmatched) = updatedMessages.partition { msg ->
            // Split by the owner's params.
            params.matches(msg)
        }

        // Unmatched IDs come first, then the given deletions. For example, three updates with one
        // failing params and deleted [7] yield two messages and [unmatchedId, 7].
        val deletedAfterFiltering = unmatched.map { it.messageId } + deleted
        MessageRepository.applyParamsToMessages(owner.params, matched)
        delegate.onMessagesUpdated(token, matched, deletedAfterFiltering)
    }

    override fun onError(e: ChatException?) {
        delegate.onError(e)
    }
}
