/*
 * Holds a Gson-parsed response: a list of per-mate entries and the identifier string sent back as
 * requestId.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class MateZzalListResponse(
    @SerializedName("data")
    val data: List<DataResponse>,
    @SerializedName("requestId")
    val requestId: String
) {
    /**
     * One entry per mate id, giving a JSON file URL and an animation speed as a Float.
     */
    data class DataResponse(
        @SerializedName("mateId")
        val mateId: Int,
        @SerializedName("jsonUrl")
        val jsonUrl: String,
        @SerializedName("animSpeed")
        val animSpeed: Float
    )
}
