/*
 * CatList wraps a list of image URL strings. CatList2 holds a title and a list of ints. CatList
 * writes its list with writeStringList and reads it back through createStringArrayList in its
 * Parcel constructor. CatList2's Parcelable code is generated by @Parcelize.
 */
package app.chatbot.model

import kotlinx.parcelize.Parcelize
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CatList(
    val imgList: List<String> = listOf() , // imgUrl
): Parcelable, Serializable, HomeItem, ChatBotListItem{
    /**
     * createStringArrayList returns null when a null list was written; the !! turns that case into
     * an exception. writeToParcel here only writes the non-null imgList.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(imgList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatList> {
        override fun createFromParcel(parcel: Parcel): CatList {
            return CatList(parcel)
        }

        override fun newArray(size: Int): Array<CatList?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The empty defaults make CatList2() a valid instance with no title and no images.
 */
@Parcelize
data class CatList2(
    val title: String = "",
    val imgList: List<Int> = listOf()
) : Serializable, Parcelable, HomeItem, ChatBotListItem
