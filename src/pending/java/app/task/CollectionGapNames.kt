/*
 * Maps the gap check's vocabulary onto existing members of the collection, its ordered message
 * set, its timestamp trackers, its repository and the app-state holder. Each extension forwards to
 * exactly one member and adds no logic of its own, so behaviour, ordering and threading are the
 * forwarded member's. Only loadPreviousAndNextWithoutCache reshapes a result, into a triple.
 */
package app.task

import app.alert.BaseMessage
import app.channel.MessageCollection
import app.channel.cache.MessageUpsertResult
import app.params.MessageListParams
import channel.BaseChannel
import errors.ChatException
import message.sync.MessageRepository
import message.sync.OrderedMessageSet
import responses.Timestamp

/*
 * The names TaskRunnable's gap check (fillGap) gives the message collection's members (one member, two
 * names).
 */

/** Throws when the collection has been disposed, so the check stops. */
internal fun MessageCollection.ensureActive() {
    // Throwing rather than returning a flag ends every step that calls it at once, with no result
    // left to test.
    if (isDisposed) throw ChatException("Collection has been disposed.", 800600)
}

internal val MessageCollection.cachedMessages: OrderedMessageSet get() = messageSet
internal val MessageCollection.repository: MessageRepository get() = messageRepository
internal val MessageCollection.oldestSyncedTs: Timestamp get() = oldestTsTracker
internal val MessageCollection.latestSyncedTs: Timestamp get() = latestTsTracker
internal val MessageCollection.params: MessageListParams get() = collectionParams

internal fun OrderedMessageSet.upsertAll(messages: List<BaseMessage>): List<BaseMessage> = addAndGetNew(messages)
internal fun OrderedMessageSet.countBefore(ts: Long): Int = getCountBefore(ts)
internal fun OrderedMessageSet.countAfter(ts: Long): Int = getCountAfter(ts)
internal fun OrderedMessageSet.oldestMessage(): BaseMessage? = getFirst()
internal fun OrderedMessageSet.latestMessage(): BaseMessage? = getLast()

internal fun Timestamp.updateIfOlder(ts: Long) = updateOldest(ts)
internal fun Timestamp.updateIfNewer(ts: Long) = update(ts)

/** The page around ts from the server: (whether any came, the messages, their upsert results). */
internal fun MessageRepository.loadPreviousAndNextWithoutCache(
    ts: Long, channel: BaseChannel, params: MessageListParams,
): Triple<Boolean, List<BaseMessage>, List<MessageUpsertResult>> {
    // The first element rests on the messages alone: an empty page gives false whatever the upsert
    // results hold.
    val loaded = loadMessagesWithoutCache(ts, channel, params)
    return Triple(loaded.messages.isNotEmpty(), loaded.messages, loaded.upsertResults)
}

/**
 * Declared on the companion, so it is called on the class, with the two lists passed straight
 * through.
 */
internal fun MessageCollection.Companion.collectChanges(
    added: List<BaseMessage>, upsertResults: List<MessageUpsertResult>,
): List<BaseMessage> = removeSucceededMessages(added, upsertResults)

/** The names the delayed background check gives the app-state holder's members. */
internal val app.api.AppStateHolder.state get() = appState
internal val app.api.AppStateHolder.broadcaster get() = listeners
