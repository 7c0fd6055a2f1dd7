/*
 * Defines the two kinds of row a feed list holds: one header row with the question, answer and
 * like data, and comment rows. Each row reports the view type that picks its layout and a key that
 * identifies it.
 */
package feed

import android.text.Spanned
import app.model.ChatRole
import app.evnotro.EvnoTroViewType
import app.ui.base.ListEntry
import app.ui.base.ViewType

/**
 * Sealed, so every row in the list is either a Header or a Comment.
 */
sealed class ListItem : ListEntry {
    data class Header(
        val id: Int,
        @JvmField
        val date: Spanned,
        @JvmField
        val question: String,
        @JvmField
        val profile: String,
        @JvmField
        val name: String,
        @JvmField
        val answer: String,
        @JvmField
        val likeCount: String,
        val commentCount: String,
        @JvmField
        val isLike: Boolean,
        val sendbirdId: String?,
        val userId: Long?,
        @JvmField
        val mateId: Int?,
    ) : ListItem() {
        override fun getViewType(): ViewType = EvnoTroViewType.HEADER
        /**
         * The "Header" prefix makes a String key, so it never equals a comment's Int key: header
         * id 7 gives "Header7", while comment 7 gives 7.
         */
        override fun getItemKey(): String = "Header$id"
    }

    data class Comment(
        val id: Int,
        val name: CharSequence,
        val profile: String?,
        val time: String,
        val content: CharSequence,
        val likeTag: String,
        val dislikeTag: CharSequence,
        val isLike: Boolean,
        val isMine: Boolean,
        val isUnlike: Boolean,
        val isDrawerOpened: Boolean,
        val userId: Long,
        val isHidden: Boolean,
        val mateId: Int?,
        val publisherType: ChatRole,
        val isUser: Boolean,
    ) : ListItem() {
        override fun getViewType(): ViewType = EvnoTroViewType.COMMENT
        /**
         * The key is the bare Int id, so comment ids must be unique.
         */
        override fun getItemKey(): Any = id
    }
}
