/*
 * Models a JSON response holding a list of comment entries plus a separate total count, for Gson
 * to read through the SerializedName keys. Each entry carries its author, like and unlike state
 * and counts, an optional parent id, and optional mate data.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.ChatRole
import java.time.ZonedDateTime

/**
 * The total is read from its own JSON field, not derived from the size of data.
 */
data class UserCommentListResponse(
    @SerializedName("data") @Expose val data : List<Data>,
    @SerializedName("total") @Expose val total : Int
) {
    /**
     * The JSON key commenterType fills publisherType, defaulting to USER when built from Kotlin.
     * Only parentId, updatedAt, mateId and mateInfo are nullable.
     */
    data class Data(
        @SerializedName("user") @Expose val user : User,
        @SerializedName("isLike") @Expose val isLike : Boolean,
        @SerializedName("isUnLike") @Expose val isUnLike : Boolean,
        @SerializedName("id") @Expose val id : Int,
        @SerializedName("comment") @Expose val comment : String,
        @SerializedName("hidden") @Expose val hidden : Boolean,
        @SerializedName("parentId") @Expose val parentId : Int?,
        @SerializedName("like") @Expose val like : Int,
        @SerializedName("unlike") @Expose val unlike : Int,
        @SerializedName("updatedAt") @Expose val updatedAt : ZonedDateTime?,
        @SerializedName("createdAt") @Expose val createdAt : ZonedDateTime,
        @SerializedName("status") @Expose val status : Boolean,
        @SerializedName("contentId") @Expose val contentId : Int,
        @SerializedName("mateId") @Expose val mateId : Int? = null,
        @SerializedName("mate") @Expose val mateInfo : MateResponse? = null,
        @SerializedName("commenterType") @Expose val publisherType: ChatRole = ChatRole.USER
    )  {
        /**
         * The author's id is a Long, unlike the Int ids of the comment itself, and profileImage
         * may be null.
         */
        data class User(
            @SerializedName("id") @Expose val id : Long,
            @SerializedName("sendbirdId") @Expose val sendbirdId : String,
            @SerializedName("nickname") @Expose val nickname : String,
            @SerializedName("profileImage") @Expose val profileImage : String?
        )
    }
}
