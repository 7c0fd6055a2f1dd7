/*
 * Holds a list of comments as Gson reads them from JSON, together with a total count taken
 * straight from the payload rather than computed from the list. Each entry's fields and keys match
 * UserCommentResponse one for one. Data and its Commenter are still separate types, so a change to
 * one shape does not carry over to the other.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.ChatRole
import java.time.ZonedDateTime

/**
 * total is filled from the JSON key of the same name and need not equal data.size.
 */
data class UserGuestbookListResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
    @Expose
    @SerializedName("total")
    val total: Int
) {
    /**
     * As in UserCommentResponse, "mate" maps to mateInfo and "commenterType" maps to
     * publisherType.
     */
    data class Data(
        @Expose
        @SerializedName("commenter")
        val commenter: Commenter,
        @Expose
        @SerializedName("isLike")
        val isLike: Boolean,
        @Expose
        @SerializedName("isUnLike")
        val isUnLike: Boolean,
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("comment")
        val comment: String,
        @Expose
        @SerializedName("like")
        val like: Int,
        @Expose
        @SerializedName("unlike")
        val unlike: Int,
        @Expose
        @SerializedName("createdAt")
        val createdAt: ZonedDateTime,
        @Expose
        @SerializedName("status")
        val status: Boolean,
        @Expose
        @SerializedName("hidden")
        val hidden: Boolean,
        @Expose
        @SerializedName("mateId")
        val mateId: Int? = null,
        @Expose
        @SerializedName("mate")
        val mateInfo: MateResponse? = null,
        @Expose
        @SerializedName("commenterType")
        val publisherType: ChatRole = ChatRole.USER
    ) {
        /**
         * Nested inside Data, so code outside refers to it as
         * UserGuestbookListResponse.Data.Commenter.
         */
        data class Commenter(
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
    }
}
