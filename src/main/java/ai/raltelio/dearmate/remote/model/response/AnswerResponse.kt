/*
 * Describes one answer as received in a JSON response, with Gson annotations binding each Kotlin
 * property to a JSON key. The answer carries its text, like and comment counters, status flags and
 * creation time, plus optional nested User and Mate objects for the people attached to it. The
 * nested types only hold values and have no behavior of their own.
 */
package ai.raltelio.dearmate.remote.model.response

import app.model.ChatRole
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.sql.Date
import java.time.ZonedDateTime

/**
 * Only publisherType has a Kotlin name that differs from its JSON key, commenterType, and only it
 * has a default, ChatRole.USER, which applies when the object is built in Kotlin without that
 * argument.
 */
data class AnswerResponse(
    @Expose
    @SerializedName("user")
    val user: User?,

    @Expose
    @SerializedName("mate")
    val mate: Mate?,

    @Expose
    @SerializedName("isLike")
    val isLike: Boolean,

    @Expose
    @SerializedName("id")
    val id: Int,

    @Expose
    @SerializedName("answer")
    val answer: String,

    @Expose
    @SerializedName("likeCount")
    val likeCount: Int,

    @Expose
    @SerializedName("commentCount")
    val commentCount: Int,

    @Expose
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime,

    @Expose
    @SerializedName("isBlocked")
    val isBlocked: Boolean,

    @Expose
    @SerializedName("isDelete")
    val isDelete: Boolean,

    @Expose
    @SerializedName("hidden")
    val hidden: Boolean,

    @Expose
    @SerializedName("commenterType")
    val publisherType: ChatRole = ChatRole.USER
) {
    /**
     * The user id is a Long and profileImage may be null, unlike the matching fields in Mate.
     */
    data class User(
        @Expose
        @SerializedName("id")
        val id: Long,

        @Expose
        @SerializedName("sendbirdId")
        val sendbirdId: String,

        @Expose
        @SerializedName("nickname")
        val nickname: String,

        @Expose
        @SerializedName("profileImage")
        val profileImage: String?
    )

    /**
     * The creation time here uses java.sql.Date, while the enclosing answer uses ZonedDateTime.
     */
    data class Mate(
        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("sendbirdId")
        val sendbirdId: String,

        @Expose
        @SerializedName("name")
        val name: String,

        @Expose
        @SerializedName("profileImage")
        val profileImage: String,

        @Expose
        @SerializedName("backGroundImage")
        val backGroundImage: String,

        @Expose
        @SerializedName("description")
        val description: String,

        @Expose
        @SerializedName("dm")
        val dm: Int,

        @Expose
        @SerializedName("createdAt")
        val createdAt: Date
    )
}
