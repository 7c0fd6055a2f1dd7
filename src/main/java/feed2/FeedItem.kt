/*
 * Models the four kinds of feed rows as a sealed hierarchy of data classes. Each reports its
 * FeedItemType as its view type and its id as its item key, and counts arrive already formatted as
 * strings.
 */
package feed2

import android.text.Spanned

import app.ui.base.ListEntry
import app.ui.base.ViewType

import feedlist.FeedItemType

sealed class FeedItem : ListEntry {

    /**
     * Own post: it carries no author name or profile, unlike the other post kinds.
     */
    data class MineFeedItem constructor(
        val id: Int, @JvmField val content: String, @JvmField val likeCount: String, @JvmField val commentCount: String,
        @JvmField
        val isLike: Boolean
    ) : FeedItem() {
        override fun getViewType(): ViewType =
            FeedItemType.MINE
        override fun getItemKey(): Any =
            id
    }

    /**
     * Another user's post: profile may be null, and name and content are CharSequence, so they can
     * hold styled text.
     */
    data class UserFeedItem constructor(
        val id: Int, @JvmField val profile: String?, @JvmField val name: CharSequence, @JvmField val content: CharSequence,
        @JvmField
        val likeCount: String, @JvmField val commentCount: String, @JvmField val isLike: Boolean,
        @JvmField
        val isBlock: Boolean, val userId: Long, val isHidden: Boolean
    ) : FeedItem() {
        override fun getViewType(): ViewType =
            FeedItemType.USER
        /**
         * The key is the bare id, so entries of different kinds with equal ids give equal keys.
         */
        override fun getItemKey(): Any =
            id
    }

    data class MateFeedItem constructor(
        val id: Int, @JvmField val profile: String, @JvmField val name: String, @JvmField val content: String,
        @JvmField
        val likeCount: String, @JvmField val commentCount: String, @JvmField val isLike: Boolean,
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
        /**
         * The question row is shown with the HEADER type and a styled date.
         */
        override fun getViewType(): ViewType =
            FeedItemType.HEADER
        override fun getItemKey(): Any =
            id
    }

}
