package app.feed

import app.listitem.ListItemType
import app.ui.base.ListEntry
import app.ui.base.ViewType
import comment.ui.ContentImageUiModel

sealed class FeedItem : ListEntry {


    data class Item(

        val id: Int,
        val thumbnail: String,
        val name: String,
        val time: String,
        val images: List<ContentImageUiModel>,
        val isVisibleImage: Boolean,
        val isMoreImage: Boolean,
        val content: String,
        val likeCount: String,
        val commentCount: String,
        val isBookmark: Boolean,
        val isLike: Boolean,
        val mateId: Int

    ) : FeedItem()


    object EmptyFeedItem : FeedItem()

    /**
     * Each subtype maps to its own list view type.
     */
    override fun getViewType(): ViewType = when (this) {
            EmptyFeedItem -> ListItemType.Empty
            is Item -> ListItemType.Item
        }

    /**
     * Items are keyed by id, so two items with one id share a key; the empty row uses a fixed
     * string.
     */
    override fun getItemKey(): Any = when (this) {
            EmptyFeedItem -> "Empty"
            is Item -> id
        }

    /**
     * Items compare by their fields (their data class equals); the empty row only equals itself.
     */
    override fun equals(other: Any?): Boolean = this === other
}
