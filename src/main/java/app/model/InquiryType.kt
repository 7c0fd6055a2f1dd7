/*
 * Holds one selectable inquiry category and parcels it. CREATOR reads id, name and isSelected in
 * the order writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class InquiryType(
    val name: String,
    val id: Int,
    val isSelected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InquiryType> {
            // Named arguments let the reads follow parcel order even though the constructor lists
            // name before id.
            override fun createFromParcel(parcel: Parcel) = InquiryType(
                id = parcel.readInt(),
                name = parcel.readString() as String,
                isSelected = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<InquiryType?> = arrayOfNulls(size)
        }
    }

    // Hash and text list id first, then name and selection
    override fun hashCode(): Int {
        var result = id.hashCode()
        // For example, id 2 with selection on gives (2*31 + name hash)*31 + 1. The generated
        // equals compares the same three properties, so equal objects hash equally.
        result = result * 31 + name.hashCode()
        result = result * 31 + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String = "InquiryType(id=$id, name=$name, isSelected=$isSelected)"

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
