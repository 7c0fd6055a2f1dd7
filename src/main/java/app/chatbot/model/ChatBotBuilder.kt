/*
 * Describes a card with title, description, button label and chatbot ids. Every field defaults to
 * empty.
 */
package app.chatbot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ChatBotBuilder(
    val title: String = "",
    val desc: String = "",
    val btnTitle: String = "",
    val chatBotIdList: List<Int> = listOf()
) : Serializable, Parcelable, HomeItem, ChatBotListItem
