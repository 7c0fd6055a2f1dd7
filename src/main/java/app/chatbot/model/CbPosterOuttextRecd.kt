/*
 * Holds a title plus an ordered list of ZzalItem, parceled as the title, a count, then each item's
 * own fields in place. Equality and hashing use both fields; the list compares element by element,
 * so it relies on ZzalItem's own equals. The no-arg constructor yields an empty title and an empty
 * list.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class CbPosterOuttextRecd(
    val title: String,
    val zzalItems: List<ZzalItem>
) : Parcelable, Serializable, HomeItem, ChatBotListItem {

    constructor() : this("", emptyList())

    override fun toString(): String = buildString {
        append("CbPosterOuttextRecd(")
        append("title=").append(title)
        append(", zzalItems=").append(zzalItems)
        append(")")
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + zzalItems.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbPosterOuttextRecd) return false

        if (this.title != other.title) return false

        return this.zzalItems == other.zzalItems
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeInt(this.zzalItems.size)
        for (zzalItem in this.zzalItems) {
            // Items are written with no class header, so the reader in CREATOR must use
            // ZzalItem.CREATOR, and both sides must agree on ZzalItem's field layout.
            zzalItem.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbPosterOuttextRecd> = object : Parcelable.Creator<CbPosterOuttextRecd> {
            override fun createFromParcel(parcel: Parcel): CbPosterOuttextRecd {
                val title = parcel.readString()!!
                // This count sets how many ZzalItem records the loop below consumes, so it must
                // match the number writeToParcel put down before the items.
                val size = parcel.readInt()
                val zzalItems = ArrayList<ZzalItem>(size)
                repeat(size) {
                    zzalItems.add(ZzalItem.CREATOR.createFromParcel(parcel))
                }
                return CbPosterOuttextRecd(title, zzalItems)
            }

            override fun newArray(size: Int): Array<CbPosterOuttextRecd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
