/*
 * Groups a title with a list of event banners as one parcelable home and chat bot list item. The
 * list goes into the parcel as a count followed by each banner's own parcel form. createFromParcel
 * reads the title, then the count, then rebuilds exactly that many banners.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BannerMiddle(
    val title: String = "",
    val eventList: List<EventBannerUiModel> = listOf()
): Parcelable, Serializable, HomeItem, ChatBotListItem {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // size first, then each item
        parcel.writeInt(eventList.size)
        eventList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerMiddle> {
        override fun createFromParcel(parcel: Parcel): BannerMiddle {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            // A count of 0 skips the repeat loop and yields an empty list, matching the empty
            // default.
            val list = ArrayList<EventBannerUiModel>(size)
            repeat(size) { list.add(EventBannerUiModel.CREATOR.createFromParcel(parcel)) }
            return BannerMiddle(title, list)
        }

        override fun newArray(size: Int): Array<BannerMiddle?> {
            return arrayOfNulls(size)
        }
    }
}
