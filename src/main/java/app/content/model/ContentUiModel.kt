/*
 * Immutable list-row model for a content post, holding display-ready strings and flags; its id is
 * the list key and it always uses the ITEM view type.
 */
package app.content.model

import app.pager2.ItemViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType
import comment.ui.ContentImageUiModel

data class ContentUiModel(
    val id : Int,
    val thumbnail : String,
    val name : String,
    val time : String,
    val images : List<ContentImageUiModel>,
    val isVisibleImage : Boolean,
    val isMoreImage : Boolean,
    val content : String,
    @JvmField
    val likeCount : String,
    val commentCount : String,
    val isBookmark : Boolean,
    val isLike : Boolean,
    val mateId : Int,
    ) : ListEntry {

    override fun getItemKey(): Any = id

    override fun getViewType(): ViewType = ItemViewType.ITEM

}
