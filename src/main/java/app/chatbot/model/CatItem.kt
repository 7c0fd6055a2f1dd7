/*
 * Pairs a title with an image URL so the pair can be sent through a Parcel. The Parcel constructor
 * reads the two strings in the order writeToParcel writes them, and CREATOR delegates to that
 * constructor.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CatItem(
    val title: String = "",
    val imgUrl: String = ""
): Parcelable, Serializable {
    /**
     * Both reads are asserted non-null, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CatItem> {
        override fun createFromParcel(parcel: Parcel): CatItem {
            return CatItem(parcel)
        }

        override fun newArray(size: Int): Array<CatItem?> {
            return arrayOfNulls(size)
        }
    }
}
