/*
 * Carries a user name and whether it is selected, and can be written to and rebuilt from a Parcel.
 */
package app.chatbot.ui

import android.os.Parcel
import android.os.Parcelable

data class UserNameUiModel(
    @JvmField
    val name: String,
    @JvmField
    val selected: Boolean,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A Parcel has no boolean slot here, so selected goes out as 1 or 0.
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserNameUiModel> {
        /**
         * Any nonzero int reads back as selected, and a null name throws.
         */
        override fun createFromParcel(parcel: Parcel): UserNameUiModel =
            UserNameUiModel(parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<UserNameUiModel?> =
            arrayOfNulls(size)
    }
}
