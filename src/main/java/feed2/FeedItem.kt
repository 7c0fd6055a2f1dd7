package feed2

import android.text.Spanned

import app.ui.base.ListEntry
import app.ui.base.ViewType

import feedlist.FeedItemType

/**
 * Every variant returns its id as the item key, so items of different variants with the same id
 * return equal keys.
 */
sealed class FeedItem : ListEntry {

    data class MineFeedItem constructor(
        val id: Int, val content: String, val likeCount: String, val commentCount: String,
        val isLike: Boolean
    ) : FeedItem() {
        /**
         * Each variant maps to its own FeedItemType, which selects the layout used to bind it.
         */
        override fun getViewType(): ViewType =
            FeedItemType.MINE
        override fun getItemKey(): Any =
            id
    }

    data class UserFeedItem constructor(
        val id: Int, val profile: String?, val name: CharSequence, val content: CharSequence,
        val likeCount: String, val commentCount: String, val isLike: Boolean,
        val isBlock: Boolean, val userId: Long, val isHidden: Boolean
    ) : FeedItem() {
        override fun getViewType(): ViewType =
            FeedItemType.USER
        override fun getItemKey(): Any =
            id
    }

    data class MateFeedItem constructor(
        val id: Int, val profile: String, val name: String, val content: String,
        val likeCount: String, val commentCount: String, val isLike: Boolean,
        val sendbirdId: String, val mateId: Int
    ) : FeedItem() {
        override fun getViewType(): ViewType =
            FeedItemType.MATE
        override fun getItemKey(): Any =
            id
    }

    data class QuestionFeedItem constructor(
        val id: Int, @JvmField val date: Spanned, @JvmField val content: String
    ): FeedItem() {
        override fun getViewType(): ViewType =
            FeedItemType.HEADER
        override fun getItemKey(): Any =
            id
    }

}
