/*
 * Describes a subcategory, including its parent's title and button label, for example when it is
 * shown as a category detail header.
 */
package app.chatbot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class SubCategoryUiModel(
    val categoryId: Int,
    val title: String,
    val description: String,
    val mateCount: Int,
    val parentTitle: String,
    val parentButtonTitle: String
) : Serializable, Parcelable
