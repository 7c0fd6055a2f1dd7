package model

/**
 * A mate sub-category (a "banner" in the mate tab), under the category parentCategoryId.
 */
data class Banner(
    val bannerId: Int,
    val title: String,
    val buttonTitle: String,
    val description: String,
    val sortOrder: Int,
    val mateCount: Int,
    val parentCategoryId: Int,
    val iconTitle: String?,
    val iconUrl: String?,
    val pressedIconUrl: String?,
)
