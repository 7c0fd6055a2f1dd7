/*
 * Holds a Gson-parsed list of sub-categories, each linked to a parent through parentCategoryId and
 * carrying titles, a description, sortOrder and mateCount.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class SubCategoryResponse(
    @SerializedName("data") val data: List<DataResponse>,
) {
    data class DataResponse(
        @SerializedName("categoryId") val categoryId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("buttonTitle") val buttonTitle: String,
        @SerializedName("description") val description: String,
        @SerializedName("sortOrder") val sortOrder: Int,
        @SerializedName("mateCount") val mateCount: Int,
        @SerializedName("parentCategoryId") val parentCategoryId: Int,
        @SerializedName("icon") val icon: IconResponse? = null
    )
}
