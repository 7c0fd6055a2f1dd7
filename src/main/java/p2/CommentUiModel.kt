/*
 * Carries one comment's display values as an immutable list entry, keyed by its id and drawn with
 * the profile account item view type.
 */
package p2

import android.text.Spanned
import app.model.ChatRole
import app.ui.base.ListEntry
import app.ui.base.ViewType
import profile.adapter.ProfileAccountItemType

/**
 * Fields marked with JvmField are read from Java as plain fields, without getters.
 */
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

    override fun getViewType(): ViewType = ProfileAccountItemType.Item

    override fun getItemKey(): Any = id
}
