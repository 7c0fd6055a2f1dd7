/*
 * Wraps a JSON response whose data key holds a list of avatar entries, each mapped by Gson onto a
 * name, description, profile image, id and parent mate id.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class AvatarResponse(
    @SerializedName("data")
    val data: List<DataResponse>
) {
    data class DataResponse(
        @SerializedName("name")
        val name: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("profileImage")
        val profileImage: String,

        @SerializedName("id")
        val id: Int,

        @SerializedName("parentMateId")
        val parentMateId: Int,
    )
}
