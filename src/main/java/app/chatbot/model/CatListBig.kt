/*
 * Holds a titled list of CatItem entries as one parcelable home and chat bot list item.
 * writeToParcel stores the title, then the item count, then each item in CatItem's own format.
 * createFromParcel reads them back in that order and hands each item to CatItem.CREATOR.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CatListBig(
    val title: String = "",
    val catList: List<CatItem> = listOf()
): Parcelable, Serializable, HomeItem, ChatBotListItem {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // size first, then each item
        parcel.writeInt(catList.size)
        catList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatListBig> {
        override fun createFromParcel(parcel: Parcel): CatListBig {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<CatItem>(size)
            // Each call consumes exactly the two strings one CatItem wrote, leaving the read
            // position at the next item; a count of 2 reads four strings after the title.
            repeat(size) { list.add(CatItem.CREATOR.createFromParcel(parcel)) }
            return CatListBig(title, list)
        }

        override fun newArray(size: Int): Array<CatListBig?> {
            return arrayOfNulls(size)
        }
    }
}
