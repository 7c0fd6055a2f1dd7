/*
 * Lists what a message store must do: insert, update and delete messages by id, by channel key or
 * by channel; read single messages, all messages or one page of them; apply poll updates and
 * votes; add polls; and rename an entry. It inherits clear from Clearable.
 */
package app.store

import app.alert.BaseMessage
import app.params.MessageListParams
import channel.BaseChannel
import channel.GroupChannel
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent

interface RecordStore : Clearable {
    fun deleteByKeys(channelKeys: List<String>): Int
    fun saveBatch(event: PollUpdateEvent)
    fun upsert2(event: PollVoteEvent)
    fun queryPage(channelKey: Long, pivotTimestamp: BaseChannel, filter: MessageListParams): List<BaseMessage>
    fun delete(channel: GroupChannel): Int
    fun updateName(id: Long, newName: String): Int
    fun insertRecord(record: BaseMessage): Long
    fun deleteIds(ids: List<Long>): Int
    fun updateAll(records: List<BaseMessage>): Boolean
    fun insertAll(records: List<BaseMessage>): List<Boolean>
    fun getAllRecords(): ArrayList<BaseMessage?>
    fun getRecords(): List<BaseMessage>
    fun addReactions(polls: List<Poll>)
    fun getById(messageId: Long): BaseMessage?
}
