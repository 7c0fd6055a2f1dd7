/*
 * Describes a category with titles, sort order, mate count, icon and its subcategory ids.
 */
package app.model2

data class CategoryData(
    val categoryId: Int,
    val title: String,
    val buttonTitle: String,
    val description: String,
    val sortOrder: Int,
    val mateCount: Int,
    val subCategoryIdList: List<Int>,
    val icon: Icon
)
