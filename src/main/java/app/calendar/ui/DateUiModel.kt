/*
 * A list row for one selectable date that can be written to a Parcel and rebuilt from it. Its item
 * key is the date, so two entries for the same day share one key.
 */
package app.calendar.ui

import android.os.Parcel
import android.os.Parcelable
import app.ui.base.ListEntry
import app.ui.base.ViewType
import java.time.LocalDate

data class DateUiModel (
    val date : LocalDate,
    @JvmField val name : String,
    @JvmField val isSelected : Boolean) : ListEntry, Parcelable{
    override fun getViewType(): ViewType = DateViewType.ITEM
    override fun getItemKey(): Any = date

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Fields go out as date, name, then flag, and createFromParcel reads them back in this
        // order, so both must change together. The flag is written as 1 or 0 and reads back true
        // for any nonzero int.
        parcel.writeSerializable(date)
        parcel.writeString(name)
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateUiModel> = object : Parcelable.Creator<DateUiModel> {
            override fun createFromParcel(input: Parcel): DateUiModel {
                return DateUiModel(
                    input.readSerializable() as LocalDate,
                    input.readString()!!,
                    input.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DateUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
