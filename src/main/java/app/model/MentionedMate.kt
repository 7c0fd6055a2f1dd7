/*
 * MentionedMate describes a mentioned mate with two ids, a name, three flags, a schema string and
 * an optional background image, and it can move through parcels or serialization. Its parcel
 * layout starts with id, name, dm, which differs from the constructor's order of id, dm, name. The
 * creator and writeToParcel must keep that same layout.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MentionedMate(
   val id: Int,
   val dm: Int,
   val name: String,
   val isShow: Boolean,
   val isNew: Boolean,
   val status: Boolean,
   val dbSchema: String,
   val channelBackGroundImage: String?
) : Parcelable, Serializable {
   class MentionedMateCreator : Parcelable.Creator<MentionedMate> {
      override fun createFromParcel(parcel: Parcel): MentionedMate {
         // These locals capture id, name and dm in parcel order before they are passed in
         // constructor order.
         val id = parcel.readInt()
         val name = parcel.readString()!!
         val dm = parcel.readInt()
         return MentionedMate(
            id,
            dm,
            name,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()
         )
      }

      override fun newArray(size: Int): Array<MentionedMate?> {
         return arrayOfNulls(size)
      }
   }

   // Fields are listed as id, name, dm here, unlike the constructor order
   override fun toString(): String =
      "MentionedMate(id=$id, name=$name, dm=$dm, isShow=$isShow, isNew=$isNew, status=$status, " +
         "dbSchema=$dbSchema, channelBackGroundImage=$channelBackGroundImage)"

   /**
    * Mixes all eight fields with the factor 31, counting a null as 0, so objects that are equal
    * under the generated equals get equal hashes.
    */
   override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + name.hashCode()
      result = result * 31 + dm.hashCode()
      result = result * 31 + (if (isShow) 1 else 0)
      result = result * 31 + (if (isNew) 1 else 0)
      result = result * 31 + (if (status) 1 else 0)
      result = result * 31 + dbSchema.hashCode()
      result = result * 31 + (channelBackGroundImage?.hashCode() ?: 0)
      return result
   }

   override fun describeContents(): Int = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
      out.writeString(name)
      out.writeInt(dm)
      // Each boolean is written as 1 or 0, and the creator turns any nonzero value back into true.
      out.writeInt(when {
         isShow -> 1
         else -> 0
      })
      out.writeInt(when {
         isNew -> 1
         else -> 0
      })
      out.writeInt(when {
         status -> 1
         else -> 0
      })
      out.writeString(dbSchema)
      out.writeString(channelBackGroundImage)
   }

   companion object {
      @JvmField
      val CREATOR = MentionedMateCreator()
   }
}
