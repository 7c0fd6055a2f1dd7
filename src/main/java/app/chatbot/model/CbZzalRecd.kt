/*
 * Holds an ordered list of ZzalItem with no title, parceled as a count followed by each item's
 * fields in place and rebuilt through ZzalItem.CREATOR. Equality and hashing use only the list, so
 * an empty instance hashes to 1, the hash of an empty list.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CbZzalRecd(
    val zzalItems: List<ZzalItem>
) : Parcelable, Serializable, HomeItem, ChatBotListItem {

    constructor() : this(emptyList())

    override fun toString(): String = buildString {
        append("CbZzalRecd(")
        append("zzalItems=").append(zzalItems)
        append(")")
    }

    override fun hashCode(): Int {
        return zzalItems.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbZzalRecd) return false

        return this.zzalItems == other.zzalItems
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Unlike the titled containers, the parcel starts directly with the count, so CREATOR
        // reads an Int first and no string.
        dest.writeInt(this.zzalItems.size)
        for (zzalItem in this.zzalItems) {
            zzalItem.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbZzalRecd> = object : Parcelable.Creator<CbZzalRecd> {
            override fun createFromParcel(parcel: Parcel): CbZzalRecd {
                val size = parcel.readInt()
                // size only sets the initial capacity; the repeat loop fills the list.
                val zzalItems = ArrayList<ZzalItem>(size)
                repeat(size) {
                    zzalItems.add(ZzalItem.CREATOR.createFromParcel(parcel))
                }
                return CbZzalRecd(zzalItems)
            }

            override fun newArray(size: Int): Array<CbZzalRecd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
