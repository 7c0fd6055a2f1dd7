/*
 * A titled ranking chart of int ids, used as a home item and a chatbot list item. It is parceled
 * as the title string followed by the id array.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

//===========================================
// 랭킹차트 타입
//===========================================
data class ChatBotListRanking (
    val title : String= "",
    val chatBotIdList : List<Int> = emptyList()
) : Parcelable, Serializable, HomeItem, ChatBotListItem {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeIntArray(chatBotIdList.toIntArray())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatBotListRanking> {
        override fun createFromParcel(parcel: Parcel): ChatBotListRanking {
            // Reads in write order, title first and then ids; a null title or array makes the !!
            // throw.
            val title = parcel.readString()!!
            val list = parcel.createIntArray()!!

            return ChatBotListRanking(title, list.toMutableList())
        }

        override fun newArray(size: Int): Array<ChatBotListRanking?> {
            return arrayOfNulls(size)
        }
    }


}
