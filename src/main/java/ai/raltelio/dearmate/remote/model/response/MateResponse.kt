/*
 * Gson reads a mate profile reply: identity, images, follower and like counts, follow state,
 * feedback settings and a nested hashtag list.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "maxRating" is stored in feedbackMaxRating. Gson sets fields by reflection, so a
 * key missing from the reply leaves null or zero even in non-null fields.
 */
data class MateResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("sendbirdId")
    val sendbirdId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("profileImage")
    val profileImage: String,
    @SerializedName("backGroundImage")
    val backGroundImage: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("dm")
    val dm: Int,
    @SerializedName("createdAt")
    val createdAt: java.sql.Date,
    @SerializedName("follower")
    val follower: Int,
    @SerializedName("hashtags")
    val hashtags: List<Hashtag>,
    @SerializedName("like")
    val like: Int,
    @SerializedName("isFollow")
    val isFollow: Boolean,
    @SerializedName("feedbackTitle")
    val feedbackTitle: String,
    @SerializedName("maxRating")
    val feedbackMaxRating: Int,
) {
    /**
     * A tag entry, dated with java.sql.Date like its parent.
     */
    data class Hashtag(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("createdAt")
        val createdAt: java.sql.Date,
    )
}
