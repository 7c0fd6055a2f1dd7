/*
 * Immutable post record carrying text, media, counters, timestamps, an author mate and per-viewer
 * like and bookmark flags; comments defaults to empty.
 */
package app.model2

import java.time.ZonedDateTime

data class ContentData(
    val id: Int,
    val content: String,
    val images: List<String>,
    val likeCount: Int,
    val commentCount: Int,
    val createdAt: ZonedDateTime,
    val publishedAt: ZonedDateTime,
    val mate: MateData,
    val comments: List<CommentData> = emptyList(),
    val isLike: Boolean,
    val isBookmark: Boolean,
    val comment: CommentData?,
    val childComment: CommentData?,
    val videoUrl: String?,
)
