/*
 * Defines the two comment row kinds for a list, a top-level comment and a reply, each serving as
 * CommentData and as a ListEntry. Both carry the same display and mention fields. They differ in
 * view type, in field types and in the reply's optional parentCommentId.
 */
package comment

import android.text.SpannedString
import app.home.tab.TabRole
import app.model.ChatRole
import app.model.MentionedMate
import app.model.User2
import app.ui.base.ListEntry
import app.ui.base.ViewType
import comment.ui.CommentItem.CommentData

interface Comment : CommentData, ListEntry {
    /**
     * Accepts CharSequence for name and content, so styled text can be passed in.
     */
    data class Parent(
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
        override val menMate: MentionedMate?
    ) : Comment {
        /**
         * Uses TabRole.Parent so a top-level comment inflates a different layout from a reply.
         */
        override fun getViewType(): ViewType = TabRole.Parent

        /**
         * The key is the comment id alone, so a Parent and a Child sharing an id give equal keys.
         */
        override fun getItemKey(): Any = id
    }

    /**
     * Narrows name and content to String and dislikeTag to SpannedString. parentCommentId may be
     * null.
     */
    data class Child(
        override val id: Int,
        override val name: String,
        override val profile: String,
        override val time: String,
        override val content: String,
        override val likeTag: String,
        val dislikeTag: SpannedString,
        override val isLike: Boolean,
        override val isHidden: Boolean,
        override val isMine: Boolean,
        override val isUnlike: Boolean,
        val isDrawerOpened: Boolean,
        override val userId: Long,
        override val mateId: Int?,
        val publisherType: ChatRole,
        override val isUser: Boolean,
        val parentCommentId: Int?,
        val likeCount: Int?,
        override val menType: String?,
        override val menUser: User2?,
        override val menMate: MentionedMate?
    ) : Comment {
        override fun getViewType(): ViewType = TabRole.Child

        override fun getItemKey(): Any = id
    }
}
