/*
 * Holds an int named imgUrl and a title as a parcelable home and chat bot list item. writeToParcel
 * stores the int before the string, and the creator reads them in that order.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChatBotListFlow(
    val imgUrl: Int = 0,
    val title: String = ""
): Parcelable, Serializable, HomeItem, ChatBotListItem{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imgUrl)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatBotListFlow> {
        override fun createFromParcel(parcel: Parcel): ChatBotListFlow {
            // The title read is asserted non-null, so a null string in the parcel throws here.
            return ChatBotListFlow(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatBotListFlow?> {
            return arrayOfNulls(size)
        }
    }
}
