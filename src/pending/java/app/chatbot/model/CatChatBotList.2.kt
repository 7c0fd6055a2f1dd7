package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

//===========================================
// 카테고리 챗봇리스트 타입
//===========================================
data class CatChatBotList(
    val title : String= "",
    val chatBotIdList : List<Int> = emptyList()
) : Parcelable, Serializable, HomeItem, ChatBotListItem {
    /**
     * Write order must match createFromParcel: the title first, then the ids as one int array.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeIntArray(chatBotIdList.toIntArray())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CatChatBotList> {
        override fun createFromParcel(parcel: Parcel): CatChatBotList {
            // The !! holds for parcels from writeToParcel, which never writes a null title or
            // list.
            val title = parcel.readString()!!
            val list = parcel.createIntArray()!!

            return CatChatBotList(title, list.toMutableList())
        }

        override fun newArray(size: Int): Array<CatChatBotList?> {
            return arrayOfNulls(size)
        }
    }


}
