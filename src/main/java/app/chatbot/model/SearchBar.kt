/*
 * Holds a search input text and a hint as a parcelable home and chat bot list item. The Parcel
 * constructor reads the two strings in the order writeToParcel writes them, input first, and
 * CREATOR delegates to that constructor.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SearchBar(
    val input: String = "",
    val hint: String = ""
): Parcelable, Serializable, HomeItem, ChatBotListItem {
    /**
     * Both strings are asserted non-null. Swapping the read order here would silently swap input
     * and hint.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(input)
        parcel.writeString(hint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchBar> {
        override fun createFromParcel(parcel: Parcel): SearchBar {
            return SearchBar(parcel)
        }

        override fun newArray(size: Int): Array<SearchBar?> {
            return arrayOfNulls(size)
        }
    }
}
