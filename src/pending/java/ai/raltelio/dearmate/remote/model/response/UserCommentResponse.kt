package ai.raltelio.dearmate.remote.model.response

import app.model.ChatRole
import java.time.ZonedDateTime
import uk.a_2
import uk.c_2

/**
 * mateId and mateInfo default to null, and publisherType to ChatRole.USER, when omitted. The
 * strings given for mateInfo and publisherType differ from the property names.
 */
data class UserCommentResponse(
    @a_2
    @c_2("commenter")
    val commenter: Commenter,
    @a_2
    @c_2("isLike")
    val isLike: Boolean,
    @a_2
    @c_2("isUnLike")
    val isUnLike: Boolean,
    @a_2
    @c_2("id")
    val id: Int,
    @a_2
    @c_2("comment")
    val comment: String,
    @a_2
    @c_2("like")
    val like: Int,
    @a_2
    @c_2("unlike")
    val unlike: Int,
    @a_2
    @c_2("createdAt")
    val createdAt: ZonedDateTime,
    @a_2
    @c_2("status")
    val status: Boolean,
    @a_2
    @c_2("hidden")
    val hidden: Boolean,
    @a_2
    @c_2("mateId")
    val mateId: Int? = null,
    @a_2
    @c_2("mate")
    val mateInfo: MateResponse? = null,
    @a_2
    @c_2("commenterType")
    val publisherType: ChatRole = ChatRole.USER
) {
    /**
     * The commenter id is a Long, while the comment's own id is an Int.
     */
    data class Commenter(
        @a_2
        @c_2("id")
        val id: Long,
        @a_2
        @c_2("sendbirdId")
        val sendbirdId: String,
        @a_2
        @c_2("nickname")
        val nickname: String,
        @a_2
        @c_2("profileImage")
        val profileImage: String?
    )
}
