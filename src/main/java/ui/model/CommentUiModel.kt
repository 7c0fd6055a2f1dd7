/*
 * Holds one comment row for a list adapter: display text, like state, ownership, deletion flag and
 * publisher role. The JvmField fields are exposed as plain Java fields.
 */
package ui.model

import android.text.Spanned
import app.model.ChatRole
import app.ui.base.ListEntry
import app.ui.base.ViewType
import profile.MateItemType

data class CommentUiModel(
    val id: Int,
    @JvmField
    val img: String,
    @JvmField
    val name: String,
    @JvmField
    val time: String,
    @JvmField
    val content: String,
    @JvmField
    val likeTag: String,
    @JvmField
    val dislikeTag: Spanned,
    @JvmField
    val isLike: Boolean,
    val isMine: Boolean,
    val isUnlike: Boolean,
    val isDrawerOpened: Boolean,
    val userId: Long,
    @JvmField
    val isDeleted: Boolean,
    val mateId: Int?,
    val publisherType: ChatRole
) : ListEntry {
    /**
     * Every comment row uses the same item view type, and the comment id serves as the stable key
     * for diffing.
     */
    override fun getViewType(): ViewType = MateItemType.Item
    override fun getItemKey(): Any = id
}
