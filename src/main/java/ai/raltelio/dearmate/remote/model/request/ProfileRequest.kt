/*
 * Profile update body with a nullable image plus a required nickname and description.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileRequest(
    @Expose
    @SerializedName(value = "profileImage")
    val profileImage: String?,

    @Expose
    @SerializedName(value = "nickname")
    val nickname: String,

    @Expose
    @SerializedName(value = "description")
    val description: String
)
