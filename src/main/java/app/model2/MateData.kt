/*
 * Mate profile record with a nested Hashtag type for its tag list. Every field after createdAt has
 * a default, so only the first eight arguments are required.
 */
package app.model2

import java.sql.Date

data class MateData(
    val id: Int,
    val sendbirdId: String,
    val name: String,
    val profileImage: String,
    val backGroundImage: String,
    val description: String,
    val dm: Int,
    val createdAt: Date,
    val followerCount: Int = 0,
    val hashtags: List<Hashtag> = emptyList(),
    val likeCount: Int = 0,
    val isFollow: Boolean = false,
    val feedbackTitle: String = "",
    val feedbackMaxRating: Int = 0,
) {
    data class Hashtag(
        val id: Int,
        val name: String,
        val createdAt: Date
    )
}
