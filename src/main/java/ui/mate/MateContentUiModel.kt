/*
 * An immutable list row for one mate post, with its text fields already formatted for display. It
 * reports MateViewType.Item as its view type and its id as its key.
 */
package ui.mate

import app.model.Mate
import app.ui.base.ListEntry
import app.ui.base.ViewType
import app.ui.mate.MateViewType
import comment.ui.ContentImageUiModel

data class MateContentUiModel(
    val mate: Mate,
    val id: Int,
    @JvmField
    val thumbnail: String,
    @JvmField
    val name: String,
    @JvmField
    val time: String?,
    @JvmField
    val images: List<ContentImageUiModel>,
    @JvmField
    val content: String,
    @JvmField
    val likeCount: String,
    @JvmField
    val commentCount: String,
    @JvmField
    val isLike: Boolean,
    @JvmField
    val isBookmark: Boolean,
    val isVisibleImage: Boolean,
    @JvmField
    val isMoreImage: Boolean,
) :
    ListEntry {
    override fun getViewType(): ViewType
        = MateViewType.Item
    /**
     * Two rows with the same id share a key even when their other fields differ.
     */
    override fun getItemKey(): Any
        = id
}
