/*
 * Holds a title and a list of chat bot ids, both defaulting to empty, as a parcelable home and
 * chat bot list item. The parcel layout is the title, then the id count, then each id as an int,
 * and the creator reads them in that same order.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChatBotListBig(
    val title: String = "",
    val chatBotIdList: List<Int> = listOf()
): Parcelable, Serializable, HomeItem, ChatBotListItem{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // size first, then each id
        parcel.writeInt(chatBotIdList.size)
        chatBotIdList.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotListBig> {
        override fun createFromParcel(parcel: Parcel): ChatBotListBig {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            // An empty list writes a count of 0, so no ints are read and an empty list comes back.
            repeat(size) { list.add(parcel.readInt()) }
            return ChatBotListBig(title, list)
        }

        override fun newArray(size: Int): Array<ChatBotListBig?> {
            return arrayOfNulls(size)
        }
    }
}
