/*
 * Gson deserializes one comment: its author, text, visibility, timestamps, the caller's like and
 * unlike state with counts, and optional mate data. The nested user type supplies the author.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import app.model.ChatRole

/**
 * Two properties differ from their JSON keys: mate becomes mateInfo, and commenterType becomes
 * publisherType, whose Kotlin default is ChatRole.USER.
 */
data class CommentResponse(
    @SerializedName("user")
    val user: UserResponse,
    @SerializedName("id")
    val id: Int,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("hidden")
    val hidden: Boolean,
    @SerializedName("parentId")
    val parentId: Int?,
    @SerializedName("updatedAt")
    val updatedAt: ZonedDateTime?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime,
    @SerializedName("isLike")
    val isLike: Boolean,
    @SerializedName("isUnlike")
    val isUnlike: Boolean,
    @SerializedName("like")
    val like: Int,
    @SerializedName("unlike")
    val unlike: Int,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("mateId")
    val mateId: Int? = null,
    @SerializedName("mate")
    val mateInfo: MateResponse? = null,
    @SerializedName("commenterType")
    val publisherType: ChatRole = ChatRole.USER
) {
    /**
     * The author id is a Long while the comment id is an Int, and profileImage may be null.
     */
    data class UserResponse(
        @SerializedName("id")
        val id: Long,
        @SerializedName("sendbirdId")
        val sendbirdId: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("profileImage")
        val profileImage: String?
    )
}
