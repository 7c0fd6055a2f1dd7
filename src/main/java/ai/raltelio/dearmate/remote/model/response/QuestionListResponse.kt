/*
 * Models a Gson-parsed payload whose data array holds questions, each with an id, a date kept as a
 * raw string, the question text, a creation timestamp and an optional author. Every field carries
 * @Expose, so each one is read when Gson is built to handle only exposed fields.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class QuestionListResponse(
    @Expose @SerializedName("data")
    val data: List<Data>
) {
    data class Data(
        @Expose @SerializedName("id")
        val id: Int,
        @Expose @SerializedName("date")
        val date: String,
        @Expose @SerializedName("question")
        val question: String,
        @Expose @SerializedName("createdAt")
        val createdAt: ZonedDateTime,
        @Expose @SerializedName("user")
        val user: User?
    ) {
        data class User(
            @Expose @SerializedName("id")
            val id: Long,
            @Expose @SerializedName("sendbirdId")
            val sendbirdId: String,
            @Expose @SerializedName("nickname")
            val nickname: String,
            @Expose @SerializedName("profileImage")
            val profileImage: String?
        )
    }
}
