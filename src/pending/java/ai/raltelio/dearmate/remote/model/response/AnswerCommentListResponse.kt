package ai.raltelio.dearmate.remote.model.response

import app.model.ChatRole
import uk.MentionTextWatcher
import uk.ResponseField
import java.sql.Date
import java.time.ZonedDateTime

/**
 * Holds the comments in data plus the question and answer they belong to. total is its own field
 * and is not computed from data.size.
 */
data class AnswerCommentListResponse(
    @field:MentionTextWatcher @field:ResponseField("data") val data : List<Data>,
    @field:MentionTextWatcher @field:ResponseField("total") val total: Int,
    @field:MentionTextWatcher @field:ResponseField("question") val question: Question,
    @field:MentionTextWatcher @field:ResponseField("answer") val answer: Answer
) {
    /**
     * user and mate are both nullable, so the answer's author may be either one, or neither.
     * publisherType is bound to the key "commenterType", not its own name, and defaults to
     * ChatRole.USER.
     */
    data class Answer(
        @field:MentionTextWatcher @field:ResponseField("user") val user: User?,
        @field:MentionTextWatcher @field:ResponseField("mate") val mate: Mate?,
        @field:MentionTextWatcher @field:ResponseField("isLike") val isLike: Boolean,
        @field:MentionTextWatcher @field:ResponseField("id") val id: Int,
        @field:MentionTextWatcher @field:ResponseField("answer") val answer: String,
        @field:MentionTextWatcher @field:ResponseField("likeCount") val likeCount: Int,
        @field:MentionTextWatcher @field:ResponseField("commentCount") val commentCount: Int,
        @field:MentionTextWatcher @field:ResponseField("createdAt") val createdAt: ZonedDateTime,
        @field:MentionTextWatcher @field:ResponseField("isBlocked") val isBlocked: Boolean,
        @field:MentionTextWatcher @field:ResponseField("isDelete") val isDelete: Boolean,
        @field:MentionTextWatcher @field:ResponseField("hidden") val hidden: Boolean,
        @field:MentionTextWatcher @field:ResponseField("commenterType") val publisherType: ChatRole = ChatRole.USER
    ) {
        /**
         * id is a Long here while Answer.id and Mate.id are Int. profileImage may be null, unlike
         * Mate.profileImage.
         */
        data class User(
            @field:MentionTextWatcher @field:ResponseField("id") val id: Long,
            @field:MentionTextWatcher @field:ResponseField("sendbirdId") val sendbirdId: String,
            @field:MentionTextWatcher @field:ResponseField("nickname") val nickname: String,
            @field:MentionTextWatcher @field:ResponseField("profileImage") val profileImage: String?
        )

        /**
         * createdAt is a java.sql.Date, not the ZonedDateTime used by the other types, so
         * comparing it with their timestamps needs a conversion first.
         */
        data class Mate(
            @field:MentionTextWatcher @field:ResponseField("id") val id: Int,
            @field:MentionTextWatcher @field:ResponseField("sendbirdId") val sendbirdId: String,
            @field:MentionTextWatcher @field:ResponseField("name") val name: String,
            @field:MentionTextWatcher @field:ResponseField("profileImage") val profileImage: String,
            @field:MentionTextWatcher @field:ResponseField("backGroundImage") val backGroundImage: String,
            @field:MentionTextWatcher @field:ResponseField("description") val description: String,
            @field:MentionTextWatcher @field:ResponseField("dm") val dm: Int,
            @field:MentionTextWatcher @field:ResponseField("createdAt") val createdAt: Date,
        )
    }

    /**
     * One comment. user is required here, unlike Answer.user. mateId and mateInfo default to null,
     * so a comment without mate details can still be built.
     */
    data class Data(
        @field:MentionTextWatcher @field:ResponseField("user") val user: User,
        @field:MentionTextWatcher @field:ResponseField("isLike") val isLike: Boolean,
        @field:MentionTextWatcher @field:ResponseField("isUnLike") val isUnLike: Boolean,
        @field:MentionTextWatcher @field:ResponseField("id") val id: Int,
        @field:MentionTextWatcher @field:ResponseField("comment") val comment: String,
        @field:MentionTextWatcher @field:ResponseField("like") val like: Int,
        @field:MentionTextWatcher @field:ResponseField("unlike") val unlike: Int,
        @field:MentionTextWatcher @field:ResponseField("createdAt") val createdAt: ZonedDateTime,
        @field:MentionTextWatcher @field:ResponseField("status") val status: Boolean,
        @field:MentionTextWatcher @field:ResponseField("isBlocked") val isBlocked: Boolean,
        @field:MentionTextWatcher @field:ResponseField("hidden") val hidden: Boolean,

        @field:MentionTextWatcher @field:ResponseField("mateId") val mateId: Int? = null,
        @field:MentionTextWatcher @field:ResponseField("mate") val mateInfo: MateResponse? = null,
        @field:MentionTextWatcher @field:ResponseField("commenterType") val publisherType: ChatRole = ChatRole.USER

    ) {
        /**
         * Same fields as Answer.User and Question.User, but a distinct type. Passing one where
         * another is expected means copying the fields across.
         */
        data class User(
            @field:MentionTextWatcher @field:ResponseField("id") val id: Long,
            @field:MentionTextWatcher @field:ResponseField("sendbirdId") val sendbirdId: String,
            @field:MentionTextWatcher @field:ResponseField("nickname") val nickname: String,
            @field:MentionTextWatcher @field:ResponseField("profileImage") val profileImage: String?
        )
    }

    /**
     * date is a plain String kept beside createdAt. It is not parsed here.
     */
    data class Question(
        @field:MentionTextWatcher @field:ResponseField("user") val user: User?,
        @field:MentionTextWatcher @field:ResponseField("id") val id: Int,
        @field:MentionTextWatcher @field:ResponseField("question") val question: String,
        @field:MentionTextWatcher @field:ResponseField("date") val date: String,
        @field:MentionTextWatcher @field:ResponseField("createdAt") val createdAt: ZonedDateTime
    ) {
        /**
         * Same shape as Answer.User and Data.User, but a separate type.
         */
        data class User(
                @field:MentionTextWatcher @field:ResponseField("id") val id: Long,
                @field:MentionTextWatcher @field:ResponseField("sendbirdId") val sendbirdId: String,
                @field:MentionTextWatcher @field:ResponseField("nickname") val nickname: String,
                @field:MentionTextWatcher @field:ResponseField("profileImage") val profileImage: String?
        )
    }
}
