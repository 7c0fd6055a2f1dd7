package app.data.entity

import java.sql.Date

/**
 * profileImage, description and notice may be null; birth stays a String.
 */
data class UserEntity(
    val id: Long,
    val sendbirdId: String,
    val email: String,
    val type: Int,
    val nickname: String,
    val profileImage: String?,
    val description: String?,
    val birth: String,
    val marketing: Boolean,
    val notification: Boolean,
    val createdAt: Date,
    val notice: String?
)
