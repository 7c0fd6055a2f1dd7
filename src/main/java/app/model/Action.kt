/*
 * Holds one action entry and lets Android pass it between components as a Parcelable. CREATOR
 * reads the fields in the same order writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Action(
    val id: Int,
    val action: String?,
    val label: String,
    val createdAt: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Action> {
            // label and createdAt are cast to non-null String, so a null read for either of them
            // throws.
            override fun createFromParcel(parcel: Parcel) = Action(
                id = parcel.readInt(),
                action = parcel.readString(),
                label = parcel.readString() as String,
                createdAt = parcel.readString() as String
            )

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(action)
        dest.writeString(label)
        dest.writeString(createdAt)
    }
}
