/*
 * Holds list items made of chatbot ids plus category labels. The first type gets generated parcel
 * code; the second writes its own, with a title in place of the label list.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class CatChatBotList(val catList: List<String> = listOf(), val chatBotIdList: List<Int> = listOf()) :Serializable,Parcelable, HomeItem,ChatBotListItem

//===========================================
// 카테고리 챗봇리스트 타입
//===========================================
data class CatChatBotList2(
    val title : String= "",
    val chatBotIdList : List<Int> = emptyList()
) : Parcelable, Serializable, HomeItem, ChatBotListItem {
    /**
     * The write order (title, then id array) must match the read order in createFromParcel, or the
     * fields come back misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // Android writes the array length before the values. So [3, 7] goes out as 2, 3, 7 and is
        // read back as [3, 7].
        writeIntArray(chatBotIdList.toIntArray())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CatChatBotList2> {
        override fun createFromParcel(parcel: Parcel): CatChatBotList2 {
            // The non-null assertion holds for parcels written by writeToParcel, because title is
            // non-null.
            val title = parcel.readString()!!
            val list = parcel.createIntArray()!!

            return CatChatBotList2(title, list.toMutableList())
        }

        override fun newArray(size: Int): Array<CatChatBotList2?> {
            return arrayOfNulls(size)
        }
    }


}
