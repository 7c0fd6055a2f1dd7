/*
 * Display-ready values for one reply row, shown as a list entry with the reply item view type.
 */
package app.myreply.model

import android.text.Spanned
import app.model.ChatRole
import app.ui.base.ListEntry
import app.ui.base.ViewType
import ui.reply.ReplyItemType

data class MyReplyUiModel(
    val id: Int,
    @JvmField
    val profile: String,
    @JvmField
    val name: String,
    @JvmField
    val date: String,
    @JvmField
    val content: String,
    @JvmField
    val likeTag: String,
    @JvmField
    val unlikeTag: Spanned,
    val isLike: Boolean,
    val isUnlike: Boolean,
    @JvmField
    val isDeleted: Boolean,
    val contentId: Int,
    val mateId: Int?,
    val publisherType: ChatRole
) : ListEntry {
    override fun getViewType(): ViewType {
        return ReplyItemType.ITEM
    }

    /**
     * The id alone keys the item, so entries sharing an id count as one row even when other fields
     * differ.
     */
    override fun getItemKey(): Any = id
}
