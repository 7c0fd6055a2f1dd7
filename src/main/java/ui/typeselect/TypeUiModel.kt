/*
 * Selectable type entry keyed by its name that can be written to a Parcel and read back.
 */
package ui.typeselect

import android.os.Parcel
import android.os.Parcelable
import app.commentlist.CommentViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType

data class TypeUiModel(@JvmField val name: String, @JvmField val isSelected: Boolean) : ListEntry, Parcelable {
    override fun getViewType(): ViewType = CommentViewType.ITEM
    override fun getItemKey(): Any = name

    /**
     * Writes the name as a string, then the selection as an int flag of 1 or 0; createFromParcel
     * reads them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = TypeUiModelCreator()
    }

    class TypeUiModelCreator : Parcelable.Creator<TypeUiModel> {
        override fun createFromParcel(parcel: Parcel): TypeUiModel {
            // Any nonzero int reads as selected, and a null name fails the non-null assertion.
            return TypeUiModel(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TypeUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
