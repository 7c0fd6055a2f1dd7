// Stand-ins for what the copy's MessageRepository reads under names its copy does not hold: the message
// manager it fetches pages through (the stand-in ChannelFactory), the cached range of a channel (its
// MessageChunk), the list parameters' Java-style accessors, a message's time and payload filter, and the
// store it writes fetched messages to (the channel cache manager's in-memory store; the local database
// stays off, see ChannelCacheManager).
package message.sync

import app.alert.BaseMessage
import app.channel.applyPayloadFilter
import app.channel.cache.MessageUpsertResult
import app.channel2.ChannelCacheManager
import app.channel2.LocalCacheManager
import app.params.MessageListParams
import channel.BaseChannel
import channel.ConversationType
import filter.MessageListFlags

typealias MessageManagerImpl = ChannelFactory

typealias TimeRange = MessageChunk

fun BaseChannel.channelType(): ConversationType = channelType

/** A message's place in time. */
val BaseMessage.startTs: Long get() = createdAt

/** Leaves out of the message what the list did not ask for. */
fun BaseMessage.messageType(filter: MessageListFlags) = applyPayloadFilter(filter)

fun MessageListParams.setMessagePayloadFilter(filter: MessageListFlags) {
    messagePayloadFilter = filter
}

fun MessageListParams.getMessagePayloadFilter(): MessageListFlags = messagePayloadFilter

fun MessageListParams.getNextResultSize(): Int = nextResultSize

fun MessageListParams.setNextResultSize(size: Int) {
    nextResultSize = size
}

fun MessageListParams.setPrevResultSize(size: Int) {
    previousResultSize = size
}

fun MessageListParams.setInclusive(value: Boolean) {
    inclusive = value
}

/** The store fetched messages are written to. */
val LocalCacheManager.messageCache: ChannelCacheManager get() = channelCache

/** Stores a page of messages: a sent one replaces its pending or failed copy. */
@Suppress("UNUSED_PARAMETER")
fun ChannelCacheManager.loadWithDefaults(channel: BaseChannel, messages: List<BaseMessage>, keepInMemory: Boolean): List<MessageUpsertResult> =
    upsertMessages(channel, messages)

/** Reading messages from the local database belongs to the local cache, which is not restored. */
@Suppress("UNUSED_PARAMETER")
fun ChannelCacheManager.loadMessages2(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> =
    throw UnsupportedOperationException("the chat SDK's local cache is not restored; initialize it with useCaching = false")
