/*
 * Describes the JSON payload for one question and its answers, for parsing with Gson. Each field
 * carries @Expose and an explicit @SerializedName, so it is read even when Gson skips unannotated
 * fields, and renaming a Kotlin property does not change the JSON key. Questions and answers each
 * name an optional author.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.ChatRole
import java.sql.Date
import java.time.ZonedDateTime

/**
 * Root object: the question itself plus every answer returned with it, in the order the JSON list
 * gives.
 */
data class QuestionDetailResponse(
    @Expose @SerializedName("question") val question: Question,
    @Expose @SerializedName("answers") val answers: List<Answer>
) {
    /**
     * The user is nullable, so a question may arrive without an author object. The date is kept as
     * a raw string, separate from createdAt.
     */
    data class Question(
        @Expose @SerializedName("user") val user: User?,
        @Expose @SerializedName("id") val id: Int,
        @Expose @SerializedName("question") val question: String,
        @Expose @SerializedName("date") val date: String,
        @Expose @SerializedName("createdAt") val createdAt: ZonedDateTime
    ) {
        data class User(
            @Expose @SerializedName("id") val id: Long,
            @Expose @SerializedName("sendbirdId") val sendbirdId: String,
            @Expose @SerializedName("nickname") val nickname: String,
            @Expose @SerializedName("profileImage") val profileImage: String?
        )
    }

    /**
     * The JSON key "commenterType" fills publisherType. Both user and mate are nullable, so
     * callers must handle either being absent.
     */
    data class Answer(
        @Expose @SerializedName("user") val user: User?,
        @Expose @SerializedName("mate") val mate: Mate?,
        @Expose @SerializedName("isLike") val isLike: Boolean,
        @Expose @SerializedName("id") val id: Int,
        @Expose @SerializedName("answer") val answer: String,
        @Expose @SerializedName("likeCount") val likeCount: Int,
        @Expose @SerializedName("commentCount") val commentCount: Int,
        @Expose @SerializedName("createdAt") val createdAt: ZonedDateTime,
        @Expose @SerializedName("isBlocked") val isBlocked: Boolean,
        @Expose @SerializedName("isDelete") val isDelete: Boolean,
        @Expose @SerializedName("hidden") val hidden: Boolean,
        @Expose @SerializedName("commenterType") val publisherType: ChatRole = ChatRole.USER
    ) {
        /**
         * Unlike the other timestamps, which are ZonedDateTime, createdAt here is java.sql.Date.
         */
        data class Mate(
            @Expose @SerializedName("id") val id: Int,
            @Expose @SerializedName("sendbirdId") val sendbirdId: String,
            @Expose @SerializedName("name") val name: String,
            @Expose @SerializedName("profileImage") val profileImage: String,
            @Expose @SerializedName("backGroundImage") val backGroundImage: String,
            @Expose @SerializedName("description") val description: String,
            @Expose @SerializedName("dm") val dm: Int,
            @Expose @SerializedName("createdAt") val createdAt: Date
        )

        /**
         * Same fields as Question.User but a distinct type, so values of the two classes are not
         * interchangeable.
         */
        data class User(
            @Expose @SerializedName("id") val id: Long,
            @Expose @SerializedName("sendbirdId") val sendbirdId: String,
            @Expose @SerializedName("nickname") val nickname: String,
            @Expose @SerializedName("profileImage") val profileImage: String?
        )
    }
}
