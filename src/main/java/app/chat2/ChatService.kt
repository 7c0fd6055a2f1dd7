/*
 * Declares chat operations on Sendbird group channels: connecting, joining and leaving, fetching,
 * marking read, sending user or file messages, and disconnecting; all but disconnect suspend.
 */
package app.chat2

import app.alert.BaseMessage
import app.alert.ReactionEvent
import app.model.Emoji
import channel.GroupChannel
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

interface ChatService {

    suspend fun connect()

    suspend fun joinChannel(channel: GroupChannel, message: BaseMessage, url: String)

    suspend fun leaveChannel(channel: GroupChannel, message: BaseMessage, url: String): ReactionEvent

    suspend fun getChannel(url: String): GroupChannel

    suspend fun markAsRead(channel: GroupChannel, message: BaseMessage)

    suspend fun sendUserMessage(channel: GroupChannel, params: UserMessageCreateParams)

    suspend fun sendFileMessage(channel: GroupChannel, params: FileMessageCreateParams)

    suspend fun getChannels(): List<Emoji>

    /**
     * The nullable Unit return lets an implementation give null instead of Unit.
     */
    fun disconnect(): Unit?
}
