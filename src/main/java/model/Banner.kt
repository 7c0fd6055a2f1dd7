package model

import java.io.Serializable

/**
 * A mate sub-category (GET mates/subcategories): the rows of the mate tab that sit under a
 * category, with the icon the category strip shows for it.
 */
data class Banner(
    val id: Int,
    val title: String,
    val buttonTitle: String,
    val description: String,
    val sortOrder: Int,
    val mateCount: Int,
    val parentCategoryId: Int,
    val iconTitle: String,
    val iconUrl: String,
    val pressedIconUrl: String,
) : Serializable {
    /** The banner title, as the analytics callers name it. */
    val name: String get() = title
}
