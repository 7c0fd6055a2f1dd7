package app.chatbot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The empty defaults make CatList() a valid instance with no title and no images.
 */
@Parcelize
data class CatList(
    val title: String = "",
    val imgList: List<Int> = listOf()
) : Serializable, Parcelable, HomeItem, ChatBotListItem
