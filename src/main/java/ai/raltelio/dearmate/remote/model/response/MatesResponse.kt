/*
 * Holds a Gson-parsed list of mates, each carrying ids, a name, profile and background image
 * strings, a dm count, a follow flag and nested hashtags, with creation times read into
 * java.sql.Date.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName
import java.sql.Date

data class MatesResponse(
    @SerializedName("data")
    val data: List<DataResponse>
) {
    /**
     * One mate, where description is the only field declared nullable.
     */
    data class DataResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("sendbirdId")
        val sendbirdId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("profileImage")
        val profileImage: String,
        @SerializedName("backGroundImage")
        val backGroundImage: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("dm")
        val dm: Int,
        @SerializedName("createdAt")
        val createdAt: Date,
        @SerializedName("isFollow")
        val isFollow: Boolean,
        @SerializedName("hashtags")
        val hashtags: List<Hashtag> = emptyList()
    )

    /**
     * A hashtag nested in a mate's hashtags list, with its own id, name and creation time.
     */
    data class Hashtag(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("createdAt")
        val createdAt: Date
    )
}
