package app.myreply.model

import android.text.Spanned
import app.model.ChatRole
import app.ui.base.ListEntry
import app.ui.base.ViewType
import ui.reply.ReplyItemType

data class MyReplyUiModel(
    val id: Int,
    val profile: String,
    val name: String,
    val date: String,
    val content: String,
    val likeTag: String,
    val unlikeTag: Spanned,
    val isLike: Boolean,
    val isUnlike: Boolean,
    val isDeleted: Boolean,
    val contentId: Int,
    val mateId: Int?,
    val publisherType: ChatRole
) : ListEntry {
    /**
     * Every reply, deleted or not, uses the same view type.
     */
    override fun getViewType(): ViewType {
        return ReplyItemType.ITEM
    }

    /**
     * Keyed by the reply id, not contentId, so several replies to one content stay distinct.
     */
    override fun getItemKey(): Any = id
}
