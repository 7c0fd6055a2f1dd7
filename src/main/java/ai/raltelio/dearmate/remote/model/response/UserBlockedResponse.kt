/*
 * Gson reads the response's data array into a list of blocked users, each with a numeric id, a
 * Sendbird id, a nickname and a profile image that may be null.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserBlockedResponse(
    @Expose
    @SerializedName("data") val data: List<Data>
) {
    data class Data(
        @Expose
        @SerializedName("id") val id: Long,
        @Expose
        @SerializedName("sendbirdId") val sendbirdId: String,
        @Expose
        @SerializedName("nickname") val nickname: String,
        @Expose
        @SerializedName("profileImage") val profileImage: String?
    )
}
