/*
 * Describes one comment as an immutable data class, holding its author, reactions, visibility
 * flags and optional mention targets.
 */
package app.model2

import app.model.ChatRole
import java.time.ZonedDateTime

/**
 * Fields with defaults (parentId, updatedAt, isBlock and the three mention fields) can be left
 * out; all others must be given.
 */
data class CommentData(
    val user: UserData?,
    val id: Int,
    val comment: String,
    val isHidden: Boolean,
    val parentId: Int? = null,
    val updatedAt: ZonedDateTime? = null,
    val createdAt: ZonedDateTime,
    val isLike: Boolean,
    val isUnlike: Boolean,
    val likeCount: Int,
    val unlikeCount: Int,
    val isBlock: Boolean = false,
    val status: Boolean,
    val mateId: Int?,
    val mateInfo: MateData?,
    val publisherType: ChatRole,
    val mentionedUser: UserData? = null,
    val mentionedMate: MentionedMateData? = null,
    val mentionType: String? = null
)
