package app.chatbot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Nothing enforces that catList and chatBotIdList match in length or order.
 */
@Parcelize
data class CatChatBotList(val catList: List<String> = listOf(), val chatBotIdList: List<Int> = listOf()) :Serializable,Parcelable, HomeItem,ChatBotListItem
