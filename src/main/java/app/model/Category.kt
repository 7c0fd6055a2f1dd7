/*
 * Category holds a category's display texts, ranking numbers, sub-category ids and optional image,
 * icon and subtitle, and it is both Parcelable and Serializable. The creator rebuilds it from a
 * parcel in the same field order that writeToParcel uses.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class Category(
   val id: Int,
   val title: String,
   val buttonTitle: String,
   val description: String,
   val rank: Int,
   val sortOrder: Int,
   val subCategoryIdList: List<Int>,
   val imageUrl: String?,
   val iconUrl: String?,
   val subtitle: String?
) : Parcelable, Serializable {
   class CategoryCreator : Parcelable.Creator<Category> {
      override fun createFromParcel(parcel: Parcel): Category {
         // The non-null texts use !!, so a null in those slots throws, while the last three
         // strings may come back null.
         return Category(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            ArrayList<Int>().apply {
               // The range bound is read once, as the count written before the ids, so for ids [4,
               // 7] the parcel holds 2, 4, 7.
               for (i in 0 until parcel.readInt()) {
                  this.add(parcel.readInt())
               }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
         )
      }

      override fun newArray(size: Int): Array<Category?> {
         return arrayOfNulls(size)
      }
   }

   override fun describeContents(): Int = 0

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
      out.writeString(title)
      out.writeString(buttonTitle)
      out.writeString(description)
      out.writeInt(rank)
      out.writeInt(sortOrder)
      // The size goes first so the reader knows how many ints follow.
      out.writeInt(subCategoryIdList.size)
      subCategoryIdList.forEach { out.writeInt(it) }
      out.writeString(imageUrl)
      out.writeString(iconUrl)
      out.writeString(subtitle)
   }

   companion object {
      @JvmField
      val CREATOR = CategoryCreator()
   }

   /** The category title, as the analytics callers name it. */
   val name: String get() = title
}
