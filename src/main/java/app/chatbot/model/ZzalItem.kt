/*
 * Holds a chat bot id, an optional image path and a float speed so they can be passed through a
 * Parcel. The fields are written and read as an int, a string and a float, in that order.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ZzalItem(val chatBotId: Int = 0,
                    val imgPath: String? = null,
                    val speed: Float = 0f
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chatBotId)
        parcel.writeString(imgPath)
        parcel.writeFloat(speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZzalItem> {
        override fun createFromParcel(parcel: Parcel): ZzalItem {
            // imgPath is read without !!, so a null written by writeString comes back as null
            // instead of throwing.
            return ZzalItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ZzalItem?> {
            return arrayOfNulls(size)
        }
    }
}
