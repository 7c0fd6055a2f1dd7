/*
 * Gson-mapped shape of one comment on an answer as the server returns it, with the commenter
 * nested inside. The JSON keys given in SerializedName, not the Kotlin property names, decide
 * which field each value fills.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.ChatRole
import java.time.ZonedDateTime

/**
 * The keys "mate" and "commenterType" fill mateInfo and publisherType. Their declared defaults are
 * null, null and ChatRole.USER.
 */
data class AnswerCommentResponse(
    @Expose @SerializedName("user") val user: User,
    @Expose @SerializedName("isLike") val isLike: Boolean,
    @Expose @SerializedName("isUnLike") val isUnLike: Boolean,
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("comment") val comment: String,
    @Expose @SerializedName("like") val like: Int,
    @Expose @SerializedName("unlike") val unlike: Int,
    @Expose @SerializedName("createdAt") val createdAt: ZonedDateTime,
    @Expose @SerializedName("status") val status: Boolean,
    @Expose @SerializedName("isBlocked") val isBlocked: Boolean,
    @Expose @SerializedName("hidden") val hidden: Boolean,
    @Expose @SerializedName("mateId") val mateId: Int? = null,
    @Expose @SerializedName("mate") val mateInfo: MateResponse? = null,
    @Expose @SerializedName("commenterType") val publisherType: ChatRole = ChatRole.USER

) {
    /**
     * Commenter data nested under "user". Its id is a Long while the comment id is an Int, and
     * profileImage may be null.
     */
    data class User(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("sendbirdId") val sendbirdId: String,
        @Expose @SerializedName("nickname") val nickname: String,
        @Expose @SerializedName("profileImage") val profileImage: String?
    )
}
