/*
 * Gson-mapped shape of one content post as received from the server: the post's text, media, like
 * and comment counters and the viewer's bookmark and like flags, its list of comments, and the
 * mate that published it. Each property is filled from the JSON key named in its SerializedName,
 * so renaming a Kotlin property does not change what is read, but changing a key string does.
 * Comments carry their own nested user and mentioned-mate types, while the post's author uses the
 * nested MateResponse declared at the end.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName
import app.model.ChatRole
import java.sql.Date
import java.time.ZonedDateTime

/**
 * images and videoUrl are the only nullable post fields, so a post may arrive with neither media
 * list nor video while every other field is typed non-null.
 */
data class ContentResponse(
    @SerializedName("isBookmark")
    val isBookmark: Boolean,
    @SerializedName("isLike")
    val isLike: Boolean,
    @SerializedName("comments")
    val comments: List<CommentResponse>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("likeCount")
    val likeCount: Int,
    @SerializedName("commentCount")
    val commentCount: Int,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime,
    @SerializedName("publishedAt")
    val publishedAt: ZonedDateTime,
    @SerializedName("mate")
    val mate: MateResponse,
    @SerializedName("videoUrl")
    val videoUrl: String?
) {
    /**
     * Two Kotlin names differ from their JSON keys, publisherType (read from commenterType) and
     * isUnlike (read from isUnLike); Gson matches keys by exact string, so the annotation spelling
     * and casing must follow the server payload.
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
        @SerializedName("isUnLike")
        val isUnlike: Boolean,
        @SerializedName("like")
        val like: Int,
        @SerializedName("unlike")
        val unlike: Int,
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("isBlocked")
        val isBlocked: Boolean,
        @SerializedName("mateId")
        val mateId: Int? = null,
        // The package-level MateResponse, not the nested ContentResponse.MateResponse
        @SerializedName("mate")
        val mateInfo: ai.raltelio.dearmate.remote.model.response.MateResponse? = null,
        @SerializedName("commenterType")
        val publisherType: ChatRole = ChatRole.USER,
        @SerializedName("mentionedUser")
        val mentionedUser: UserResponse?,
        @SerializedName("mentionedMate")
        val mentionedMate: MentionedMateResponse?,
        @SerializedName("mentionType")
        val mentionType: String?
    ) {
        /**
         * sendbirdId and nickname fall back to an empty string only when this is built from Kotlin
         * code that omits them.
         */
        data class UserResponse(
            @SerializedName("id")
            val id: Long,
            @SerializedName("sendbirdId")
            val sendbirdId: String = "",
            @SerializedName("nickname")
            val nickname: String = "",
            @SerializedName("profileImage")
            val profileImage: String?
        )

        /**
         * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson calls
         * before setting fields; keys absent from the JSON keep these defaults, for example a
         * missing isShow stays true.
         */
        data class MentionedMateResponse(
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("dm")
            val dm: Int = 0,
            @SerializedName("name")
            val name: String = "",
            @SerializedName("isShow")
            val isShow: Boolean = true,
            @SerializedName("isNew")
            val isNew: Boolean = true,
            @SerializedName("status")
            val status: Boolean = true,
            @SerializedName("dbSchema")
            val dbSchema: String = "",
            @SerializedName("channelBackGroundImage")
            val channelBackGroundImage: String? = "",
        )
    }

    /**
     * createdAt is a java.sql.Date, while the post and comment timestamps are ZonedDateTime, so
     * the two kinds of date are parsed by separate Gson handling.
     */
    data class MateResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("sendbirdId")
        val sendbirdId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("profileImage")
        val profileImage: String?,
        @SerializedName("backGroundImage")
        val backGroundImage: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("dm")
        val dm: Int,
        @SerializedName("createdAt")
        val createdAt: Date
    )
}
