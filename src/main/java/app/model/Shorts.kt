/*
 * Holds one short video with its title, preview and linked chat bot, and carries it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order that
 * ShortsCreator.createFromParcel reads back in the same order, so the two must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Shorts(
    val id: Int,
    val title: String?,
    val videoUrl: String?,
    val chatBotId: Int?,
    val btnText: String?,
    val chatBotName: String?,
    val chatBotProfileImg: String?,
    val previewImg: String?,
) : Parcelable, Serializable {
    /**
     * Nullable strings go straight through writeString, which accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(videoUrl)
        // chatBotId is the one nullable Int here, so it takes a 0/1 flag before its value; a bot
        // id of 5 is written as 1, 5.
        if (chatBotId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chatBotId)
        }

        out.writeString(btnText)
        out.writeString(chatBotName)
        out.writeString(chatBotProfileImg)
        out.writeString(previewImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ShortsCreator : Parcelable.Creator<Shorts> {
        /**
         * Named arguments are evaluated in written order, so this list is the read order.
         */
        override fun createFromParcel(parcel: Parcel): Shorts {
            return Shorts(
                id = parcel.readInt(),
                title = parcel.readString(),
                videoUrl = parcel.readString(),
                chatBotId = if (parcel.readInt() == 0) null else parcel.readInt(),
                btnText = parcel.readString(),
                chatBotName = parcel.readString(),
                chatBotProfileImg = parcel.readString(),
                previewImg = parcel.readString(),
            )
        }

        /**
         * Returns an empty array of the requested size for Android to fill.
         */
        override fun newArray(size: Int): Array<Shorts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field named CREATOR, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<Shorts> = ShortsCreator()
    }
}
