package ai.raltelio.dearmate.remote.model.response

import app.model.ChatRole
import java.sql.Date
import java.time.ZonedDateTime
import uk.c_2

/**
 * likeCount and commentCount are separate fields; nothing here ties commentCount to comments.size.
 */
data class ContentResponse(
    @c_2("isBookmark")
    val isBookmark: Boolean,
    @c_2("isLike")
    val isLike: Boolean,
    @c_2("comments")
    val comments: List<CommentResponse>,
    @c_2("id")
    val id: Int,
    @c_2("content")
    val content: String,
    @c_2("images")
    val images: List<String>?,
    @c_2("likeCount")
    val likeCount: Int,
    @c_2("commentCount")
    val commentCount: Int,
    @c_2("createdAt")
    val createdAt: ZonedDateTime,
    @c_2("publishedAt")
    val publishedAt: ZonedDateTime,
    @c_2("mate")
    val mate: MateResponse,
    @c_2("videoUrl")
    val videoUrl: String?
) {
    /**
     * Three tags differ from their property names: isUnLike feeds isUnlike, mate feeds mateInfo
     * and commenterType feeds publisherType, which defaults to ChatRole.USER.
     */
    data class CommentResponse(
        @c_2("user")
        val user: UserResponse,
        @c_2("id")
        val id: Int,
        @c_2("comment")
        val comment: String,
        @c_2("hidden")
        val hidden: Boolean,
        @c_2("parentId")
        val parentId: Int?,
        @c_2("updatedAt")
        val updatedAt: ZonedDateTime?,
        @c_2("createdAt")
        val createdAt: ZonedDateTime,
        @c_2("isLike")
        val isLike: Boolean,
        @c_2("isUnLike")
        val isUnlike: Boolean,
        @c_2("like")
        val like: Int,
        @c_2("unlike")
        val unlike: Int,
        @c_2("status")
        val status: Boolean,
        @c_2("isBlocked")
        val isBlocked: Boolean,
        @c_2("mateId")
        val mateId: Int? = null,
        // The package-level MateResponse, not the nested ContentResponse.MateResponse
        @c_2("mate")
        val mateInfo: ai.raltelio.dearmate.remote.model.response.MateResponse? = null,
        @c_2("commenterType")
        val publisherType: ChatRole = ChatRole.USER,
        @c_2("mentionedUser")
        val mentionedUser: UserResponse?,
        @c_2("mentionedMate")
        val mentionedMate: MentionedMateResponse?,
        @c_2("mentionType")
        val mentionType: String?
    ) {
        /**
         * The id here is a Long, while the other ids in this file are Int.
         */
        data class UserResponse(
            @c_2("id")
            val id: Long,
            @c_2("sendbirdId")
            val sendbirdId: String = "",
            @c_2("nickname")
            val nickname: String = "",
            @c_2("profileImage")
            val profileImage: String?
        )

        /**
         * Every parameter has a default, so this can be built with no arguments;
         * channelBackGroundImage is nullable but defaults to an empty string.
         */
        data class MentionedMateResponse(
            @c_2("id")
            val id: Int = 0,
            @c_2("dm")
            val dm: Int = 0,
            @c_2("name")
            val name: String = "",
            @c_2("isShow")
            val isShow: Boolean = true,
            @c_2("isNew")
            val isNew: Boolean = true,
            @c_2("status")
            val status: Boolean = true,
            @c_2("dbSchema")
            val dbSchema: String = "",
            @c_2("channelBackGroundImage")
            val channelBackGroundImage: String? = "",
        )
    }

    /**
     * The mate field of ContentResponse resolves to this nested class, since it shadows the
     * package-level MateResponse; its createdAt is a java.sql.Date, unlike the ZonedDateTime
     * timestamps elsewhere in this file.
     */
    data class MateResponse(
        @c_2("id")
        val id: Int,
        @c_2("sendbirdId")
        val sendbirdId: String,
        @c_2("name")
        val name: String,
        @c_2("profileImage")
        val profileImage: String?,
        @c_2("backGroundImage")
        val backGroundImage: String,
        @c_2("description")
        val description: String,
        @c_2("dm")
        val dm: Int,
        @c_2("createdAt")
        val createdAt: Date
    )
}
