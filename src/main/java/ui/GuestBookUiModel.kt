package ui

import android.text.Spanned
import app.ui.base.ListEntry
import app.ui.base.ViewType
import guestbook.GuestbookItemType
import app.model.ChatRole

// 방명록 카드
data class GuestBookUiModel(
    val id: Int,
    val name: String,
    val profile: String,
    val time: String,
    val content: String,
    val likeTag: String,
    val dislikeTag: Spanned,
    val isLike: Boolean,
    val isHidden: Boolean,
    val isMine: Boolean,
    val isUnlike: Boolean,
    val isDrawerOpened: Boolean,
    val userId: Long,
    val isDeleted: Boolean,
    val mateId: Int?,
    val publisherType: ChatRole
) : ListEntry {
    override fun getViewType(): ViewType = GuestbookItemType.ITEM

    /**
     * The key is id alone, so a card keeps the same key when its other fields change, and two
     * cards sharing an id collide.
     */
    override fun getItemKey(): Any = id
}
