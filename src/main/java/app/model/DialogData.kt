/*
 * Carries the settings for a dialog: id, texts, button and text colors, an icon resource id, and
 * optional link, image and action URLs. It implements both Parcelable and Serializable, so it can
 * be passed either way. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * since the parcel holds values without names.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class DialogData(
    val id: Int,
    val title: String,
    val buttonTitle: String,
    val description: String,
    val buttonColor: Int,
    val textColor: Int,
    val iconResId: Int,
    val linkUrl: String?,
    val imageUrl: String?,
    val actionUrl: String? = null,
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogData> = object : Parcelable.Creator<DialogData> {
            override fun createFromParcel(parcel: Parcel): DialogData {
                // The three leading strings are asserted non-null and throw if written as null;
                // the three URL strings stay nullable.
                return DialogData(
                    id = parcel.readInt(),
                    title = parcel.readString()!!,
                    buttonTitle = parcel.readString()!!,
                    description = parcel.readString()!!,
                    buttonColor = parcel.readInt(),
                    textColor = parcel.readInt(),
                    iconResId = parcel.readInt(),
                    linkUrl = parcel.readString(),
                    imageUrl = parcel.readString(),
                    actionUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DialogData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(buttonTitle)
        dest.writeString(description)
        // Colors and the icon resource id are plain ints, written between the strings in this
        // exact position.
        dest.writeInt(buttonColor)
        dest.writeInt(textColor)
        dest.writeInt(iconResId)
        // Nullable strings are written directly; readString returns null for them.
        dest.writeString(linkUrl)
        dest.writeString(imageUrl)
        dest.writeString(actionUrl)
    }
}
