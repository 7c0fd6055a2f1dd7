// Stand-in for the chat SDK's message page result (not in the copy): the messages of a page, what storing
// them did to messages held as pending or failed, and whether they came from the local cache only.
package app.results

import app.alert.BaseMessage
import app.channel.cache.MessageUpsertResult

class MessageLoadResult(
    @JvmField val messages: List<BaseMessage>,
    @JvmField val upsertResults: List<MessageUpsertResult>,
    @JvmField val localOnly: Boolean,
) {
    /** The copy's other names for the upsert results and the cache flag. */
    @JvmField val updated: List<MessageUpsertResult> = upsertResults
    @JvmField val removed: List<MessageUpsertResult> = upsertResults
    @JvmField val fromCache: Boolean = localOnly
}
