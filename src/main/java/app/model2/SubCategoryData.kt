/*
 * Mirrors the category fields, but links upward by parent id instead of listing children.
 */
package app.model2

data class SubCategoryData(
    val categoryId: Int,
    val title: String,
    val buttonTitle: String,
    val description: String,
    val sortOrder: Int,
    val mateCount: Int,
    val parentCategoryId: Int,
    val icon: Icon
)
