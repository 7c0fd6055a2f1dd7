/*
 * MateRecommendZzal holds an id, a JSON URL and an animation speed, and it can be parcelled or
 * serialized.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MateRecommendZzal(
    val id: Int,
    val jsonUrl: String,
    val animSpeed: Float,
) : Parcelable, Serializable {
   class MateRecommendCreator : Parcelable.Creator<MateRecommendZzal> {
      override fun createFromParcel(parcel: Parcel): MateRecommendZzal {
         // Reads an int, a string and a float in the order writeToParcel writes them, and a null
         // jsonUrl in the parcel throws at !!.
         return MateRecommendZzal(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readFloat()
         )
      }

      override fun newArray(size: Int): Array<MateRecommendZzal?> {
         return arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int  = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
      out.writeString(jsonUrl)
      out.writeFloat(animSpeed)
   }

   companion object {
      @JvmField
      val CREATOR = MateRecommendCreator()
   }
}
