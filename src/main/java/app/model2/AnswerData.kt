/*
 * Holds one answer's text, like and comment counts, creation time, author role and block, delete
 * and hidden flags; user and mate may be null.
 */
package app.model2

import app.model.ChatRole
import java.time.ZonedDateTime

data class AnswerData(
    val user: UserData?,
    val mate: MateData?,
    val isLike: Boolean,
    val id: Int,
    val answer: String,
    val likeCount: Int,
    val commentCount: Int,
    val createdAt: ZonedDateTime,
    val isBlock: Boolean,
    val isDelete: Boolean,
    val isHidden: Boolean,
    val publisherType: ChatRole
)
