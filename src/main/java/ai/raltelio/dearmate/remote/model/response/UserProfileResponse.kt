/*
 * Describes the JSON body of a user profile response for Gson to bind: the user's own profile, the
 * mates listed with it, guestbook entries and a total count. Each nested class is filled from its
 * matching JSON object by the key given in SerializedName, not by the Kotlin property name. So
 * properties can be renamed without changing the wire format, but the keys themselves must match
 * the server's JSON exactly.
 */
package ai.raltelio.dearmate.remote.model.response

import ai.raltelio.dearmate.remote.model.AuthType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.sql.Date
import java.time.ZonedDateTime
import app.model.ChatRole

/**
 * total is a separate field; nothing here ties it to the size of mates or guestbooks.
 */
data class UserProfileResponse(
    @SerializedName("profile") @Expose val profile: Profile,
    @SerializedName("mates") @Expose val mates: List<Mate>,
    @SerializedName("guestbooks") @Expose val guestbooks: List<Guestbook>,
    @SerializedName("total") @Expose val total: Int
) {
    /**
     * The nullable fields may be absent or null in the JSON. createdAt is a java.sql.Date, so its
     * parsing depends on the Gson instance's Date handling, unlike the ZonedDateTime used in
     * Guestbook.
     */
    data class Profile(
        @SerializedName("id") @Expose val id: Long,
        @SerializedName("sendbirdId") @Expose val sendbirdId: String,
        @SerializedName("email") @Expose val email: String,
        @SerializedName("type") @Expose val type: AuthType?,
        @SerializedName("nickname") @Expose val nickname: String,
        @SerializedName("profileImage") @Expose val profileImage: String?,
        @SerializedName("description") @Expose val description: String?,
        @SerializedName("notice") @Expose val notice: String?,
        @SerializedName("birth") @Expose val birth: String?,
        @SerializedName("marketing") @Expose val marketing: Boolean,
        @SerializedName("createdAt") @Expose val createdAt: Date
    )

    /**
     * Mate ids are Int while Profile and Commenter ids are Long, so comparing ids across these
     * classes needs a conversion.
     */
    data class Mate(
        @SerializedName("isFollow") @Expose val isFollow: Boolean,
        @SerializedName("id") @Expose val id: Int,
        @SerializedName("sendbirdId") @Expose val sendbirdId: String,
        @SerializedName("name") @Expose val name: String,
        @SerializedName("profileImage") @Expose val profileImage: String,
        @SerializedName("backGroundImage") @Expose val backGroundImage: String,
        @SerializedName("description") @Expose val description: String?,
        @SerializedName("dm") @Expose val dm: Int,
        @SerializedName("createdAt") @Expose val createdAt: Date
    )

    /**
     * Two properties differ from their keys: mateInfo reads "mate" and publisherType reads
     * "commenterType". The like and unlike counts sit beside the viewer's own isLike and isUnLike
     * flags.
     */
    data class Guestbook(
        @SerializedName("commenter") @Expose val commenter: Commenter,
        @SerializedName("isLike") @Expose val isLike: Boolean,
        @SerializedName("isUnLike") @Expose val isUnLike: Boolean,
        @SerializedName("id") @Expose val id: Int,
        @SerializedName("comment") @Expose val comment: String,
        @SerializedName("like") @Expose val like: Int,
        @SerializedName("unlike") @Expose val unlike: Int,
        @SerializedName("createdAt") @Expose val createdAt: ZonedDateTime,
        @SerializedName("status") @Expose val status: Boolean,
        @SerializedName("hidden") @Expose val hidden: Boolean,
        @SerializedName("mateId") @Expose val mateId: Int? = null,
        @SerializedName("mate") @Expose val mateInfo: MateResponse? = null,
        @SerializedName("commenterType") @Expose val publisherType: ChatRole = ChatRole.USER
    ) {
        // Identifies the author of a guestbook entry; only profileImage may be null.
        data class Commenter(
            @SerializedName("id") @Expose val id: Long,
            @SerializedName("sendbirdId") @Expose val sendbirdId: String,
            @SerializedName("nickname") @Expose val nickname: String,
            @SerializedName("profileImage") @Expose val profileImage: String?
        )
    }
}
