/*
 * Gson maps a category list into a top-level data array. Each entry carries an id, display texts,
 * a sort position, a mate count, child category ids and an optional icon.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("data")
    val data: List<DataResponse>
) {
    /**
     * Subcategories appear only as ids in subCategoryIdList. icon is the only nullable field.
     */
    data class DataResponse(
        @SerializedName("categoryId")
        val categoryId: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("buttonTitle")
        val buttonTitle: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("sortOrder")
        val sortOrder: Int,
        @SerializedName("mateCount")
        val mateCount: Int,
        @SerializedName("subCategoryIdList")
        val subCategoryIdList: List<Int>,
        @SerializedName("icon")
        val icon: IconResponse? = null
    )
}
