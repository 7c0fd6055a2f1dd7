/*
 * Wraps an app Category so it can travel in a Parcel, and copies several of its properties into
 * read-only fields. Only the wrapped category is written. On read the category is restored, and
 * the constructor recomputes the copied fields from it.
 */
package app.chatbot.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Category
import java.io.Serializable

class CategoryParcel (val category: Category) : Parcelable, Serializable {
    /**
     * These initializers run once at construction, so the fields keep the category's values from
     * that moment.
     */
    val categoryId: Int = category.id
    val categoryName: String = category.title
    val description: String = category.description
    val buttonTitle: String = category.buttonTitle
    val imageUrl: String? = category.imageUrl
    val iconUrl: String? = category.iconUrl
    val subtitle: String? = category.subtitle

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(category, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryParcel> {
        override fun createFromParcel(parcel: Parcel): CategoryParcel {
            // CategoryParcel's class loader is passed so readParcelable can locate the Category
            // class; a null result throws through the !!.
            return CategoryParcel(
                parcel.readParcelable<Category>(CategoryParcel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CategoryParcel?> {
            return arrayOfNulls(size)
        }
    }
}
