/*
 * Describes a user account returned by the server, with Gson mapping each JSON key to the property
 * of the same name.
 */
package ai.raltelio.dearmate.remote.model.response

import ai.raltelio.dearmate.remote.model.AuthType
import com.google.gson.annotations.SerializedName
import java.sql.Date

/**
 * Only profileImage, description, birth, type and notice may be null; createdAt is a
 * java.sql.Date, so how it is parsed depends on the date settings of the Gson instance in use.
 */
data class UserResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("sendbirdId")
    val sendbirdId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("profileImage")
    val profileImage: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("birth")
    val birth: String?,
    @SerializedName("marketing")
    val marketing: Boolean,
    @SerializedName("notification")
    val notification: Boolean,
    @SerializedName("createdAt")
    val createdAt: Date,
    @SerializedName("type")
    val type: AuthType?,
    @SerializedName("notice")
    val notice: String?
)
