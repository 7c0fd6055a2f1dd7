/*
 * Holds a title plus an ordered list of FeedItem, usable as HomeItem or ChatBotListItem. It
 * parcels as the title, a count, then each FeedItem's fields inline with no class header, and
 * rebuilds them through FeedItem.CREATOR. Equality and hashing use the title and the list in
 * order.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * @param title: 제목 문자열
 * @param feedList: FeedItem 리스트
 */
class SlimCard(
    val title: String,
    val feedList: List<FeedItem>
) : Parcelable, Serializable, HomeItem, ChatBotListItem {

    /**
     * Gives an empty title and no feed items; its hash is 31 * 0 + 1 = 1.
     */
    constructor() : this("", emptyList())

    override fun toString(): String = buildString {
        append("SlimCard(")
        append("title=").append(title)
        append(", feedList=").append(feedList)
        append(")")
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + feedList.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlimCard) return false

        if (this.title != other.title) return false

        return this.feedList == other.feedList
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeInt(this.feedList.size)
        for (feedItem in this.feedList) {
            // Each item appends its fields right after the previous one, so the count written
            // above is the only marker of where the list ends.
            feedItem.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlimCard> = object : Parcelable.Creator<SlimCard> {
            override fun createFromParcel(parcel: Parcel): SlimCard {
                val title = parcel.readString()!!
                val size = parcel.readInt()
                val feedList = ArrayList<FeedItem>(size)
                repeat(size) {
                    // This loop must read exactly size records with the same FeedItem layout, or
                    // every later read from this parcel starts at the wrong place.
                    feedList.add(FeedItem.CREATOR.createFromParcel(parcel))
                }
                return SlimCard(title, feedList)
            }

            override fun newArray(size: Int): Array<SlimCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
