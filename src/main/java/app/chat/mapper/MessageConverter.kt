/*
 * Turns a stored BaseMessage, plus a caller-supplied type, bot id, display name, emoji list and
 * link flag, into the ChatMessage.ReceiveMessage the chat screen shows, in one stateless companion
 * function.
 */
package app.chat.mapper

import app.chat4.ChatMessage
import app.model.Emoji
import app.alert.BaseMessage
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageConverter constructor(
    val gson: Gson
) {
    companion object {
        fun toUiMessage(
            message: BaseMessage,
            type: Int,
            chatBotId: String,
            name: String,
            emojis: List<Emoji>,
            isLink: Int
        ): ChatMessage.ReceiveMessage {
            // Only the first reaction's key is looked up in emojis below, and no match leaves the
            // emoji null.
            val targetEmoji =
                message.reactions.firstOrNull()?.key
            // The message this one answers; an empty id when it answers none.
            val quickReplyId = message.parentMessageId.takeIf { it > 0 }?.toString() ?: ""
            // The time uses the Korean AM/PM marker and a 12-hour clock, so 15:05 shows as "오후
            // 3:05"; SimpleDateFormat is not thread-safe, and a new one is made on each call.
            return ChatMessage.ReceiveMessage(
                quickReplyId,
                type,
                message.messageId,
                name,
                chatBotId,
                message.message,
                SimpleDateFormat("a h:mm", Locale.KOREAN).format(Date(message.createdAt)),
                emojis.firstOrNull { it.key == targetEmoji },
                isLink
            )
        }
    }
}
