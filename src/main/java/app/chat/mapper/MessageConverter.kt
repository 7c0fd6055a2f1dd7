package app.chat.mapper

import app.chat4.ChatMessage
import app.model.Emoji
import app.alert.c_2
import com.google.gson.Gson

class MessageConverter constructor(
    private val gson: Gson
) {
    companion object {
        fun toUiMessage(
            message: c_2,
            type: Int,
            chatBotId: String,
            name: String,
            emojis: List<Emoji>,
            isLink: Int
        ): ChatMessage.ReceiveMessage {
            val targetEmoji =
                (ap.u_2.k1(ap.u_2.N1(message.e)) as bn.o_2?)?.r
            // Falls back to an empty id when the message has no quick reply or that reply has no
            // b.
            val quickReplyId = message.u()?.b ?: ""
            return ChatMessage.ReceiveMessage(
                quickReplyId,
                type,
                message.m,
                name,
                chatBotId,
                message.m(),
                aj.j1_2.l(aj.j1_2.u0(message.s)),
                emojis.firstOrNull { it.key == targetEmoji },
                isLink
            )
        }
    }
}
