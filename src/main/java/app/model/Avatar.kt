/*
 * Avatar holds a name, a description, a profile image string and two integer ids, and can pass
 * between Android components as a Parcelable or through Java serialization.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Avatar(
    val name: String,
    val description: String,
    val profileImage: String,
    val id: Int,
    val parentMateId: Int
) : Parcelable, Serializable {
   class AvatarCreator : Parcelable.Creator<Avatar> {
      override fun createFromParcel(parcel: Parcel): Avatar {
         // Fields are read in exactly the order writeToParcel writes them, and the !! makes a null
         // string in the parcel throw.
         return Avatar(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
         )
      }

      override fun newArray(size: Int): Array<Avatar?> {
         return arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(name)
      out.writeString(description)
      out.writeString(profileImage)
      out.writeInt(id)
      out.writeInt(parentMateId)
   }

   companion object {
      @JvmField
      val CREATOR = AvatarCreator()
   }
}
