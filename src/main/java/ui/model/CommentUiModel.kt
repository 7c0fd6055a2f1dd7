package ui.model

import android.text.Spanned
import app.model.ChatRole
import app.ui.base.ListEntry
import app.ui.base.ViewType
import profile.MateItemType

/**
 * A comment row in a list; only id identifies the item, so rows with equal ids are treated as one.
 */
data class CommentUiModel(
    val id: Int,
    val img: String,
    val name: String,
    val time: String,
    val content: String,
    val likeTag: String,
    val dislikeTag: Spanned,
    val isLike: Boolean,
    val isMine: Boolean,
    val isUnlike: Boolean,
    val isDrawerOpened: Boolean,
    val userId: Long,
    val isDeleted: Boolean,
    val mateId: Int?,
    val publisherType: ChatRole
) : ListEntry {
    override fun getViewType(): ViewType = MateItemType.Item
    override fun getItemKey(): Any = id
}
