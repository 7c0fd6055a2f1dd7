/*
 * Holds a Gson-parsed list of short videos keyed by id. Only id is required, and a key absent from
 * the JSON leaves title, the URLs and btnText null and mateId 0.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class ShortsResponse(
    @SerializedName("data") val data: List<DataResponse>,
){
    data class DataResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String? = null,
        @SerializedName("videoUrl") val videoUrl: String? = null,
        @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
        @SerializedName("mateId") val mateId: Int = 0,
     @SerializedName("btnText") val btnText: String? = null,
    )
}
