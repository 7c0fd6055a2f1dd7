/*
 * A banner entry holding a list of ints. It serves as both a home item and a chatbot list item,
 * and is parceled as a single int array.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

//===========================================
// 배너 타입
//===========================================
data class BannerImg (
    val resIdList : List<Int> = emptyList()
) : Parcelable, Serializable, HomeItem, ChatBotListItem {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeIntArray(resIdList.toIntArray())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerImg> {
        override fun createFromParcel(parcel: Parcel): BannerImg {
            // Reads back the one int array that writeToParcel wrote; if the array is null, the !!
            // throws.
            val list = parcel.createIntArray()!!
            return BannerImg(list.toMutableList())
        }

        override fun newArray(size: Int): Array<BannerImg?> {
            return arrayOfNulls(size)
        }
    }
}
