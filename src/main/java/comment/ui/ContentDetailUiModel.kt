/*
 * Bundles a content item's detail values, with its counts kept as strings.
 */
package comment.ui

data class ContentDetailUiModel(
    val id: Int,
    val name: String,
    val isLike: Boolean,
    val likeCount: String,
    val commentCount: String,
    val isBookmark: Boolean
)
