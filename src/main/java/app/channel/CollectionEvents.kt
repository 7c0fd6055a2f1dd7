/*
 * Aliases over the message collection handler and the collection state. They let callers use their
 * own names, while every call forwards its arguments unchanged.
 */
package app.channel

import app.alert.BaseMessage
import channel.GroupChannel
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.handler.MessageCollectionHandler

/*
 * The names the collection's small actions give the message collection handler's callbacks and the
 * collection's state (one thing, two names).
 */

internal val MessageCollection.initializationState: InitializationState get() = state

/**
 * Goes to onMessagesAdded with the same context, channel and list.
 */
internal fun MessageCollectionHandler.sendMessages(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) =
    onMessagesAdded(context, channel, messages)

/**
 * Resent messages reach the handler as updates, not as additions.
 */
internal fun MessageCollectionHandler.resendMessages(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) =
    onMessagesUpdated(context, channel, messages)

/** A live collection's handler is told its held window can no longer be caught up (a huge gap). */
internal fun MessageCollectionHandler.dispose() = onHugeGapDetected()
