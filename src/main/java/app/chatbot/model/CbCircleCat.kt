/*
 * Value type pairing a title with an ordered list of Int ids, movable between Android components
 * via Parcel and also Java-serializable. equals and hashCode both read exactly title and
 * chatBotIdList, so instances with the same title and the same ids in the same order are
 * interchangeable.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CbCircleCat(
    val title: String = "",
    val chatBotIdList: List<Int> = emptyList()
) : Parcelable, Serializable, HomeItem, ChatBotListItem {

    override fun toString(): String = buildString {
        append("CbCircleCat(")
        append("title=").append(title)
        append(", chatBotIdList=").append(chatBotIdList)
        append(")")
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // For the defaults, "" hashes to 0 and an empty list to 1, so the result is 31 * 0 + 1 =
        // 1.
        result = 31 * result + chatBotIdList.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbCircleCat) return false

        if (this.title != other.title) return false

        return this.chatBotIdList == other.chatBotIdList
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // The layout is title, element count, then one Int per id; for ("A", [3, 5]) that is "A",
        // 2, 3, 5, and CREATOR must read in this same order.
        dest.writeInt(this.chatBotIdList.size)
        for (chatBotId in this.chatBotIdList) {
            dest.writeInt(chatBotId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbCircleCat> = object : Parcelable.Creator<CbCircleCat> {
            override fun createFromParcel(parcel: Parcel): CbCircleCat {
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val chatBotIdList = ArrayList<Int>(size)
                repeat(size) {
                    chatBotIdList.add(parcel.readInt())
                }
                return CbCircleCat(title, chatBotIdList)
            }

            override fun newArray(size: Int): Array<CbCircleCat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
