/*
 * Holds one avatar's id, image, name, description and background color resource so it can be
 * passed between Android components in a Parcel. writeToParcel writes the five fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must always change together.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable

data class AvatarUiModel(
    val avatarId:Int,
    val profileImage: String,
    val name: String,
    val description: String,
    val backgroundColorResId: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(avatarId)
        parcel.writeString(profileImage)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(backgroundColorResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvatarUiModel> {
        override fun createFromParcel(parcel: Parcel): AvatarUiModel {
            // The three string reads are asserted non-null, so a parcel holding a null string in
            // any of those slots throws instead of building a model.
            return AvatarUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AvatarUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
