package ui.mate

import app.model.Mate
import app.ui.base.ListEntry
import app.ui.base.ViewType
import app.ui.mate.MateViewType
import comment.ui.ContentImageUiModel

/**
 * Display-ready post entry. The likes and comments counts are text so they can hold the capped
 * "99+" form.
 */
data class MateContentUiModel(
    val mate: Mate,
    val id: Int,
    val thumbnail: String,
    val name: String,
    val time: String?,
    val images: List<ContentImageUiModel>,
    val content: String,
    val likeCount: String,
    val commentCount: String,
    val isLike: Boolean,
    val isBookmark: Boolean,
    val isVisibleImage: Boolean,
    val isMoreImage: Boolean,
) :
    ListEntry {
    override fun getViewType(): ViewType
        = MateViewType.Item
    /**
     * Only the id identifies an entry. Every entry shares MateViewType.Item.
     */
    override fun getItemKey(): Any
        = id
}
