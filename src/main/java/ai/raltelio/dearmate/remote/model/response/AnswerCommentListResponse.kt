/*
 * Models the JSON reply for the comments under one answer. It holds the list of comments in data,
 * a total count, and the question and answer they belong to. Every property is tied to a JSON key
 * through @SerializedName and marked with @Expose, so Gson matches fields by key rather than by
 * Kotlin name. The nested classes only carry data and share no state. Each parent declares its own
 * User class, so the three User shapes are separate types even though their fields match.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.ChatRole
import java.sql.Date
import java.time.ZonedDateTime

/**
 * total is read from its own key and is not computed from data, so it need not equal data.size.
 */
data class AnswerCommentListResponse(
    @field:Expose @field:SerializedName("data") val data : List<Data>,
    @field:Expose @field:SerializedName("total") val total: Int,
    @field:Expose @field:SerializedName("question") val question: Question,
    @field:Expose @field:SerializedName("answer") val answer: Answer
) {
    /**
     * Both user and mate are nullable, and nothing here requires exactly one of them to be set.
     * publisherType is read from the JSON key commenterType, so renaming the Kotlin property is
     * harmless but changing the key string is not. isBlocked, isDelete and hidden are separate
     * flags and are never merged.
     */
    data class Answer(
        @field:Expose @field:SerializedName("user") val user: User?,
        @field:Expose @field:SerializedName("mate") val mate: Mate?,
        @field:Expose @field:SerializedName("isLike") val isLike: Boolean,
        @field:Expose @field:SerializedName("id") val id: Int,
        @field:Expose @field:SerializedName("answer") val answer: String,
        @field:Expose @field:SerializedName("likeCount") val likeCount: Int,
        @field:Expose @field:SerializedName("commentCount") val commentCount: Int,
        @field:Expose @field:SerializedName("createdAt") val createdAt: ZonedDateTime,
        @field:Expose @field:SerializedName("isBlocked") val isBlocked: Boolean,
        @field:Expose @field:SerializedName("isDelete") val isDelete: Boolean,
        @field:Expose @field:SerializedName("hidden") val hidden: Boolean,
        @field:Expose @field:SerializedName("commenterType") val publisherType: ChatRole = ChatRole.USER
    ) {
        /**
         * profileImage is nullable here, unlike the non-null image fields on Mate.
         */
        data class User(
            @field:Expose @field:SerializedName("id") val id: Long,
            @field:Expose @field:SerializedName("sendbirdId") val sendbirdId: String,
            @field:Expose @field:SerializedName("nickname") val nickname: String,
            @field:Expose @field:SerializedName("profileImage") val profileImage: String?
        )

        /**
         * createdAt is a java.sql.Date, while the other timestamps in this response are
         * ZonedDateTime, so the two kinds of value go through different Gson type handling.
         */
        data class Mate(
            @field:Expose @field:SerializedName("id") val id: Int,
            @field:Expose @field:SerializedName("sendbirdId") val sendbirdId: String,
            @field:Expose @field:SerializedName("name") val name: String,
            @field:Expose @field:SerializedName("profileImage") val profileImage: String,
            @field:Expose @field:SerializedName("backGroundImage") val backGroundImage: String,
            @field:Expose @field:SerializedName("description") val description: String,
            @field:Expose @field:SerializedName("dm") val dm: Int,
            @field:Expose @field:SerializedName("createdAt") val createdAt: Date,
        )
    }

    /**
     * One comment in the list, where user is required. mateId and mateInfo default to null in the
     * constructor. isLike and isUnLike are flags kept apart from the like and unlike counts.
     * publisherType comes from the commenterType key.
     */
    data class Data(
        @field:Expose @field:SerializedName("user") val user: User,
        @field:Expose @field:SerializedName("isLike") val isLike: Boolean,
        @field:Expose @field:SerializedName("isUnLike") val isUnLike: Boolean,
        @field:Expose @field:SerializedName("id") val id: Int,
        @field:Expose @field:SerializedName("comment") val comment: String,
        @field:Expose @field:SerializedName("like") val like: Int,
        @field:Expose @field:SerializedName("unlike") val unlike: Int,
        @field:Expose @field:SerializedName("createdAt") val createdAt: ZonedDateTime,
        @field:Expose @field:SerializedName("status") val status: Boolean,
        @field:Expose @field:SerializedName("isBlocked") val isBlocked: Boolean,
        @field:Expose @field:SerializedName("hidden") val hidden: Boolean,

        @field:Expose @field:SerializedName("mateId") val mateId: Int? = null,
        @field:Expose @field:SerializedName("mate") val mateInfo: MateResponse? = null,
        @field:Expose @field:SerializedName("commenterType") val publisherType: ChatRole = ChatRole.USER

    ) {
        /**
         * Same fields as the other User classes, but a distinct type, so instances must be copied
         * field by field to pass between them.
         */
        data class User(
            @field:Expose @field:SerializedName("id") val id: Long,
            @field:Expose @field:SerializedName("sendbirdId") val sendbirdId: String,
            @field:Expose @field:SerializedName("nickname") val nickname: String,
            @field:Expose @field:SerializedName("profileImage") val profileImage: String?
        )
    }

    /**
     * date stays the raw JSON string, kept apart from the parsed createdAt timestamp. user may be
     * null.
     */
    data class Question(
        @field:Expose @field:SerializedName("user") val user: User?,
        @field:Expose @field:SerializedName("id") val id: Int,
        @field:Expose @field:SerializedName("question") val question: String,
        @field:Expose @field:SerializedName("date") val date: String,
        @field:Expose @field:SerializedName("createdAt") val createdAt: ZonedDateTime
    ) {
        data class User(
                @field:Expose @field:SerializedName("id") val id: Long,
                @field:Expose @field:SerializedName("sendbirdId") val sendbirdId: String,
                @field:Expose @field:SerializedName("nickname") val nickname: String,
                @field:Expose @field:SerializedName("profileImage") val profileImage: String?
        )
    }
}
