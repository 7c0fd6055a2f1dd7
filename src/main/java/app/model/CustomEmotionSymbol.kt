/*
 * Holds one custom emotion symbol (key, title, description, default image URL and image list) and
 * makes it Parcelable. writeToParcel writes the fields in declaration order and CREATOR reads them
 * in the same order, so both must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class CustomEmotionSymbol(
    val key: String,
    val title: String,
    val desc: String,
    val defaultImageUrl: String,
    val imgs: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomEmotionSymbol> = object : Parcelable.Creator<CustomEmotionSymbol> {
            override fun createFromParcel(parcel: Parcel): CustomEmotionSymbol {
                // Every field is asserted non-null, so a null written for any string or the list
                // makes this read throw.
                return CustomEmotionSymbol(
                    key = parcel.readString()!!,
                    title = parcel.readString()!!,
                    desc = parcel.readString()!!,
                    defaultImageUrl = parcel.readString()!!,
                    imgs = parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<CustomEmotionSymbol?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(defaultImageUrl)
        // The image list is written with its length, which createStringArrayList uses to rebuild
        // it.
        dest.writeStringList(imgs)
    }
}
