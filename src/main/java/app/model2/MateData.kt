package app.model2

import java.sql.Date

/**
 * Equality includes the hashtags list, so mates differing only in hashtag order are unequal.
 */
data class MateData(
    val id: Int,
    val sendbirdId: String,
    val name: String,
    val profileImage: String,
    val backGroundImage: String,
    val description: String,
    val dm: Int,
    val createdAt: Date,
    val followerCount: Int,
    val hashtags: List<Hashtag>,
    val likeCount: Int,
    val isFollow: Boolean,
    val feedbackTitle: String,
    val feedbackMaxRating: Int,
) {
    data class Hashtag(
        val id: Int,
        val name: String,
        val createdAt: Date
    )
}
