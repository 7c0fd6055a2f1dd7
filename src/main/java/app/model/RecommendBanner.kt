/*
 * Carries one recommended chatbot banner that can travel either through Java serialization or as
 * an Android Parcel. writeToParcel and the Parcel constructor must keep the same field order: the
 * id first, then name, profileImg, bgImg and desc.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RecommendBanner(
    val chatBotId: Int,
    val name: String,
    val profileImg: String,
    val bgImg: String,
    val desc: String
) : Serializable, Parcelable {
    /**
     * Reads the int id and then the four strings in write order; each readString()!! throws if a
     * null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chatBotId)
        parcel.writeString(name)
        parcel.writeString(profileImg)
        parcel.writeString(bgImg)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendBanner> {
        override fun createFromParcel(parcel: Parcel): RecommendBanner {
            return RecommendBanner(parcel)
        }

        override fun newArray(size: Int): Array<RecommendBanner?> {
            return arrayOfNulls(size)
        }
    }
}
