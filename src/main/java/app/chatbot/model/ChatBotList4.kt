/*
 * Holds a title and a list of chat bot ids as a parcelable home and chat bot list item. The ids go
 * into the parcel as a count followed by one int each. createFromParcel reads the title, then the
 * count, then that many ints.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChatBotList4(
    val title: String,
    val chatBotIdList: List<Int>
): Parcelable, Serializable, HomeItem, ChatBotListItem {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // size first, then each id
        parcel.writeInt(chatBotIdList.size)
        chatBotIdList.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotList4> {
        override fun createFromParcel(parcel: Parcel): ChatBotList4 {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            // Example: ids [3, 7] are written as 2, 3, 7; reading 2 then pulls the next two ints
            // back into the list.
            repeat(size) { list.add(parcel.readInt()) }
            return ChatBotList4(title, list)
        }

        override fun newArray(size: Int): Array<ChatBotList4?> {
            return arrayOfNulls(size)
        }}
}
