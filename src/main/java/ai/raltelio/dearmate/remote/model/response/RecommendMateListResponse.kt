/*
 * Holds a Gson-parsed list of recommended mates. The Kotlin names profileImg and bgImg differ from
 * their JSON keys profileImage and backgroundImage, so renaming either side breaks the mapping.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class RecommendMateListResponse(
    @SerializedName("data") val data: List<DataResponse>
) {
    data class DataResponse(
        @SerializedName("mateId") val mateId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("profileImage") val profileImg: String,
        @SerializedName("backgroundImage") val bgImg: String
    )
}
