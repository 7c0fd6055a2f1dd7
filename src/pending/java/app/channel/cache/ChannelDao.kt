/*
 * Declares the storage operations for cached channels, messages, polls and sync state; the
 * implementation is supplied elsewhere. Parameter and return types, not method names, set the
 * contract: several channel lookups return BaseMessage, findMessages returns GroupChannel values,
 * and the poll calls take Poll lists and poll events.
 */
package app.channel.cache

import app.alert.BaseMessage
import app.alert.ChannelQueryParams
import app.alert.ThreadInfoUpdateEvent
import app.channel.SnapFlingBehavior
import app.params.MessageListParams
import channel.BaseChannel
import channel.GroupChannel
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent

internal interface ChannelDao {
    /**
     * isCurrentUserMessage has a default but precedes the required toDelete1, so a positional call
     * must pass both; otherwise toDelete1 must be named.
     */
    fun loadUpserted(channel: BaseChannel, messages: List<BaseMessage>, isCurrentUserMessage: Boolean = true, toDelete1: List<PushOptionHolder>?): List<PushOptionHolder>
    fun findChannel(event: ThreadInfoUpdateEvent): BaseMessage?
    fun isEmpty(): Boolean
    fun loadMessages2(messageTs: Long, channel: BaseChannel, params: MessageListParams?): List<BaseMessage>
    fun deleteChannel(channelUrl: String)
    fun deleteMessages(messageIds: MutableList<Long>): Int
    fun countMessages(channel: GroupChannel): Int
    fun countChannels(channelTs: Long, channelUrl:String): Int
    fun clearAll()
    fun findChannel(params: ChannelQueryParams): BaseMessage?
    fun findMessages(channel: GroupChannel): List<GroupChannel>
    fun getAllChannels(): List<BaseMessage>
    fun findChannelById(channelUID: Long): BaseMessage?
    fun insertChannel(channel: BaseMessage)
    fun findChannel(channelUrl: String, ts: String?): BaseMessage?
    fun updateSyncState(key:String, state: SnapFlingBehavior.State?)
    fun upsertChannels(channels: List<BaseMessage>)
    fun flush()
    fun insertPendingMessages(pollUpdateEvent: MutableList<Poll>)
    fun deleteChannels(ids: List<String>): Int
    fun insertMessage(pollUpdateEvent: PollUpdateEvent)
    fun updateMessage(pollUpdateEvent: PollVoteEvent)
}
