/*
 * Display-ready values for one content card in results, drawn with the page item view type.
 */
package app.result.model

import app.ui.base.ListEntry
import app.ui.base.ViewType
import ui.pager.PageItemType
import comment.ui.ContentImageUiModel

data class ResultContentUiModel(
    val id: Int,
    val thumbnail: String,
    val name: String,
    val time: String,
    @JvmField
    val images: List<ContentImageUiModel>,
    val isVisibleImage: Boolean,
    val isMoreImage: Boolean,
    @JvmField
    val content: CharSequence,
    @JvmField
    val likeCount: String,
    val commentCount: String,
    val isBookmark: Boolean,
    val isLike: Boolean,
    val mateId: Int
) : ListEntry {
    override fun getViewType(): ViewType {
        return PageItemType.ITEM
    }

    /**
     * Keyed by id only, so entries differing in counts or flags still share one key.
     */
    override fun getItemKey(): Any = id
}
