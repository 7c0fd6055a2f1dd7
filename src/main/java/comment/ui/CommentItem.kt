/*
 * Defines the rows of a comment screen as a sealed family: one header for the content itself, then
 * parent comments and replies, where a reply carries a parentCommentId. Each row reports a view
 * type and a key through ListEntry. Both comment kinds expose their shared fields through
 * CommentData, so one code path can read either kind.
 */
package comment.ui

import app.model.ChatRole
import app.model.Mate
import app.model.MentionedMate
import app.model.User2
import app.ui.base.ListEntry
import app.ui.base.ViewType
import app.ui.viewtype.MessageViewType

/**
 * Being sealed, every subtype is declared here, so a when over a CommentItem can cover HeaderItem,
 * ParentComment and ChildComment without an else branch.
 */
sealed class CommentItem : ListEntry {

    data class HeaderItem(
        val mate:Mate,
        val id: Int,
        @JvmField
        val name: String,
        val profile: String,
        val time: String,
        val content: String,
        val isLike: Boolean,
        val likeCount: String,
        val isBookmark: Boolean,
        @JvmField
        val isVisibleImage: Boolean,
        val isMoreImage: Boolean,
        val videoUrl: String?,
        val images: List<ContentImageUiModel>,
    ) : CommentItem() {
        override fun getViewType(): ViewType = MessageViewType.Header
        /**
         * The key is a constant, so every HeaderItem shares one key, while data class equality
         * still compares all of its fields.
         */
        override fun getItemKey(): Any = "Header"

    }

    data class ParentComment(
        override val id: Int,
        override val name: CharSequence,
        override val profile: String,
        override val time: String,
        override val content: CharSequence,
        override val likeTag: String,
        val dislikeTag: CharSequence,
        override val isLike: Boolean,
        override val isHidden: Boolean,
        override val isMine: Boolean,
        override val isUnlike: Boolean,
        val isDrawerOpened: Boolean,
        override val userId: Long,
        override val mateId: Int?,
        val publisherType: ChatRole,
        override val isUser: Boolean,
        val likeCount: Int?,
        override val menType: String?,
        override val menUser: User2?,
        override val menMate: MentionedMate?,
    ) : CommentItem(), CommentData {
        override fun getViewType(): ViewType = MessageViewType.Parent
        /**
         * Keyed by comment id, so a changed copy of the same comment keeps the same key.
         */
        override fun getItemKey(): Any = id
    }

    /**
     * name and content are String here but CharSequence in ParentComment; String implements
     * CharSequence, so both classes still satisfy CommentData.
     */
    data class ChildComment(
        override val id: Int,
        override val name: String,
        override val profile: String,
        override val time: String,
        override val content: String,
        override val likeTag: String,
        val dislikeTag: CharSequence,
        override val isLike: Boolean,
        override val isHidden: Boolean,
        override val isMine: Boolean,
        override val isUnlike: Boolean,
        val isDrawerOpened: Boolean,
        override val userId: Long,
        override val mateId: Int?,
        val publisherType: ChatRole,
        override val isUser: Boolean,
        val likeCount: Int?,
        val parentCommentId: Int?,
        override val menType: String?,
        override val menUser: User2?,
        override val menMate: MentionedMate?
    ) : CommentItem(), CommentData {
        override fun getViewType(): ViewType = MessageViewType.Child
        override fun getItemKey(): Any = id
    }

    /**
     * Holds only the fields both comment kinds share; dislikeTag, isDrawerOpened, publisherType
     * and likeCount stay on the classes, so code typed against CommentData cannot read them.
     */
    interface CommentData{
        val id: Int
        val name: CharSequence
        val profile: String
        val time: String
        val content: CharSequence
        val likeTag: String
        val isLike: Boolean
        val isUnlike: Boolean
        val isHidden: Boolean
        val isMine: Boolean
        val userId: Long
        val mateId: Int?
        val isUser : Boolean
        val menType: String?
        val menUser: User2?
        val menMate: MentionedMate?
    }
}
