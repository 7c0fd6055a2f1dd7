package app.data.entity

import java.sql.Date

/**
 * Every field is required; createdAt uses java.sql.Date, not java.time.
 */
data class MateEntity(
    val id: Int,
    val userId: Long,
    val sendbirdId: String,
    val name: String,
    val profileImage: String,
    val backGroundImage: String,
    val description: String,
    val dm: Int,
    val createdAt: Date,
    val followerCount: Int,
    val likeCount: Int,
    val isFollow: Boolean,
)
