/*
 * Holds a title plus an ordered list of Shorts, moved through Parcel and Java serialization and
 * usable as HomeItem or ChatBotListItem. Unlike the ZzalItem containers, each video goes through
 * writeParcelable, which stores a class name before the object, so reading needs a class loader
 * that can find Shorts. Equality and hashing use the title and the list.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Shorts
import java.io.Serializable

class CbShortsRecd(
    val title: String,
    val videoList: List<Shorts>
) : Parcelable, Serializable, HomeItem, ChatBotListItem {

    constructor() : this("", emptyList())

    override fun toString(): String = buildString {
        append("CbShortsRecd(")
        append("title=").append(title)
        append(", videoList=").append(videoList)
        append(")")
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + videoList.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbShortsRecd) return false

        if (this.title != other.title) return false

        return this.videoList == other.videoList
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeInt(this.videoList.size)
        for (video in this.videoList) {
            // writeParcelable records the concrete class, so readParcelable below can rebuild
            // whatever Parcelable type each entry actually is.
            dest.writeParcelable(video, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbShortsRecd> = object : Parcelable.Creator<CbShortsRecd> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CbShortsRecd {
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val videoList = ArrayList<Shorts?>(size)
                repeat(size) {
                    videoList.add(parcel.readParcelable(CbShortsRecd::class.java.classLoader))
                }
                // The cast changes only the static type; entries are not checked, so whatever
                // readParcelable returned goes into the list as is.
                return CbShortsRecd(title, videoList as List<Shorts>)
            }

            override fun newArray(size: Int): Array<CbShortsRecd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
