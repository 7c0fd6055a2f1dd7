/*
 * Describes a JSON response whose data array holds question-and-answer pairs, for Gson to parse
 * into immutable Kotlin data classes. Each entry pairs one Question with one Answer. The answer
 * carries counters, state flags and optional author objects, and the question carries an optional
 * asking user. Every property is bound to its JSON key by @SerializedName and marked @Expose, so
 * it is kept even when Gson is set to skip unexposed fields.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.sql.Date
import java.time.ZonedDateTime
import app.model.ChatRole

data class DrataVelListResponse(
    @Expose @SerializedName(value = "data") val data: List<Data>
) {
    /**
     * The createdAt fields here are ZonedDateTime, which Gson has no built-in adapter for, so the
     * Gson instance that parses this needs one registered.
     */
    data class Data(
        @Expose @SerializedName(value = "question") val question: Question,
        @Expose @SerializedName(value = "answer") val answer: Answer,
    ) {
        /**
         * User and mate are both nullable, so an answer can arrive with either, both or neither
         * author object, and callers must check them. The JSON key commenterType fills
         * publisherType. The USER default only applies when the object is built from Kotlin
         * without that argument.
         */
        data class Answer(
            @Expose @SerializedName(value = "user") val user: User?,
            @Expose @SerializedName(value = "mate") val mate: Mate?,
            @Expose @SerializedName(value = "isLike") val isLike: Boolean,
            @Expose @SerializedName(value = "id") val id: Int,
            @Expose @SerializedName(value = "answer") val answer: String,
            @Expose @SerializedName(value = "likeCount") val likeCount: Int,
            @Expose @SerializedName(value = "commentCount") val commentCount: Int,
            @Expose @SerializedName(value = "createdAt") val createdAt: ZonedDateTime,
            @Expose @SerializedName(value = "isBlocked") val isBlocked: Boolean,
            @Expose @SerializedName(value = "isDelete") val isDelete: Boolean,
            @Expose @SerializedName(value = "hidden") val hidden: Boolean,
            @Expose @SerializedName("commenterType") val publisherType: ChatRole = ChatRole.USER
        ) {
            data class User(
                @Expose @SerializedName(value = "id") val id: Long,
                @Expose @SerializedName(value = "sendbirdId") val sendbirdId: String,
                @Expose @SerializedName(value = "nickname") val nickname: String,
                @Expose @SerializedName(value = "profileImage") val profileImage: String?
            )

            /**
             * createdAt is java.sql.Date here rather than ZonedDateTime, so it is parsed by
             * whatever date handling Gson has for that type.
             */
            data class Mate(
                @Expose @SerializedName(value = "id") val id: Int,
                @Expose @SerializedName(value = "sendbirdId") val sendbirdId: String,
                @Expose @SerializedName(value = "name") val name: String,
                @Expose @SerializedName(value = "profileImage") val profileImage: String,
                @Expose @SerializedName(value = "backGroundImage") val backGroundImage: String,
                @Expose @SerializedName(value = "description") val description: String,
                @Expose @SerializedName(value = "dm") val dm: Int,
                @Expose @SerializedName(value = "createdAt") val createdAt: Date
            )
        }

        /**
         * date stays a raw String beside the typed createdAt and is not parsed here.
         */
        data class Question(
            @Expose @SerializedName(value = "user") val user: User?,
            @Expose @SerializedName(value = "id") val id: Int,
            @Expose @SerializedName(value = "question") val question: String,
            @Expose @SerializedName(value = "date") val date: String,
            @Expose @SerializedName(value = "createdAt") val createdAt: ZonedDateTime
        ) {
            /**
             * This has the same fields as Answer.User but is a separate type, so the two cannot be
             * used in place of each other.
             */
            data class User(
                @Expose @SerializedName(value = "id") val id: Long,
                @Expose @SerializedName(value = "sendbirdId") val sendbirdId: String,
                @Expose @SerializedName(value = "nickname") val nickname: String,
                @Expose @SerializedName(value = "profileImage") val profileImage: String?
            )
        }
    }
}
