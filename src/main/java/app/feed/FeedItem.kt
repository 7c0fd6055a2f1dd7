/*
 * Models feed list rows as either a full post entry, with author, images, counts and flags, or a
 * single empty placeholder. Each row reports a view type and a key for list diffing: posts use
 * their id as the key, and the placeholder uses a fixed string.
 */
package app.feed

import app.listitem.ListItemType
import app.ui.base.ListEntry
import app.ui.base.ViewType
import comment.ui.ContentImageUiModel

sealed class FeedItem : ListEntry {


    data class Item(

        val id: Int,
        @JvmField
        val thumbnail: String,
        @JvmField
        val name: String,
        @JvmField
        val time: String,
        @JvmField
        val images: List<ContentImageUiModel>,
        val isVisibleImage: Boolean,
        @JvmField
        val isMoreImage: Boolean,
        @JvmField
        val content: String,
        @JvmField
        val likeCount: String,
        @JvmField
        val commentCount: String,
        @JvmField
        val isBookmark: Boolean,
        @JvmField
        val isLike: Boolean,
        val mateId: Int

    ) : FeedItem()


    object EmptyFeedItem : FeedItem()

    /**
     * The when covers every sealed subclass, so a new subclass must be added here and in
     * getItemKey.
     */
    override fun getViewType(): ViewType = when (this) {
            EmptyFeedItem -> ListItemType.Empty
            is Item -> ListItemType.Item
        }

    override fun getItemKey(): Any = when (this) {
            EmptyFeedItem -> "Empty"
            is Item -> id
        }

    /**
     * Items compare by their fields (their data class equals); the empty row only equals itself.
     */
    override fun equals(other: Any?): Boolean = this === other
}
