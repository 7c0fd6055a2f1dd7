/*
 * Holds one guestbook entry as an immutable list row and implements ListEntry so a list can choose
 * its layout and identify rows. @JvmField exposes the marked properties to Java as public fields
 * without getters.
 */
package ui

import android.text.Spanned
import app.ui.base.ListEntry
import app.ui.base.ViewType
import guestbook.GuestbookItemType
import app.model.ChatRole

// 방명록 카드
data class GuestBookUiModel(
    val id: Int,
    @JvmField
    val name: String,
    @JvmField
    val profile: String,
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
    val isHidden: Boolean,
    @JvmField
    val isMine: Boolean,
    val isUnlike: Boolean,
    @JvmField
    val isDrawerOpened: Boolean,
    val userId: Long,
    @JvmField
    val isDeleted: Boolean,
    val mateId: Int?,
    val publisherType: ChatRole
) : ListEntry {
    /**
     * Every instance reports GuestbookItemType.ITEM.
     */
    override fun getViewType(): ViewType = GuestbookItemType.ITEM

    /**
     * The key is id alone, so changes to any other field leave it the same.
     */
    override fun getItemKey(): Any = id
}
