/*
 * Holds an untitled list of HomeItem.CategoryDetail entries as a parcelable home and chat bot list
 * item. The parcel holds the entry count followed by each detail's own parcel form, and
 * createFromParcel reads the count and then that many details.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

data class CatListCircle(
    val catList: List<HomeItem.CategoryDetail> = listOf()
): Parcelable, Serializable, HomeItem, ChatBotListItem {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size first, then each item
        parcel.writeInt(catList.size)
        catList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatListCircle> {
        override fun createFromParcel(parcel: Parcel): CatListCircle {
            val size = parcel.readInt()
            val list = ArrayList<HomeItem.CategoryDetail>(size)
            // parcelableCreator supplies CategoryDetail's Parcelable.Creator. Each call reads one
            // detail, so the count written first decides how many are read.
            repeat(size) { list.add(parcelableCreator<HomeItem.CategoryDetail>().createFromParcel(parcel)) }
            return CatListCircle(list)
        }

        override fun newArray(size: Int): Array<CatListCircle?> {
            return arrayOfNulls(size)
        }
    }
}
