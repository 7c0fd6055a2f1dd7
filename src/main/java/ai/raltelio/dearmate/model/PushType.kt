package ai.raltelio.dearmate.model

import androidx.annotation.Keep

/**
 * The type of push notification.
 */
@Keep
enum class PushType {

    /**
     * This push is sent when a new content is posted.
     */
    NEW_CONTENT,

    /**
     * This push is sent when a comment is posted on a user's content.
     */
    REPLY_CONTENT,

    /**
     * This push is sent when a content is liked.
     */
    LIKE_CONTENT,

    /**
     * This push is sent when an answer is posted on a user's question.
     */
    REPLY_ANSWER,

    /**
     * This push is sent when an answer is liked.
     */
    LIKE_ANSWER,

    /**
     * This push is sent when an answer comment is liked.
     */
    LIKE_ANSWER_COMMENT,

    /**
     * This push is sent when a guestbook is replied.
     */
    REPLY_GUESTBOOK,

    /**
     * This push is sent when a new notice is posted.
     */
    NEW_NOTICE;

    /**
     * These lowercase strings are what toString yields, not the constant names. Renaming a
     * constant leaves its string unchanged, and editing a string changes the value produced.
     */
    override fun toString() = when (this) {
        NEW_CONTENT -> "new_content"
        REPLY_CONTENT -> "reply_content"
        LIKE_CONTENT -> "like_content"
        // This string does not follow the constant name: REPLY_ANSWER yields "reply_question".
        REPLY_ANSWER -> "reply_question"
        LIKE_ANSWER -> "like_answer"
        LIKE_ANSWER_COMMENT -> "like_answer_comment"
        REPLY_GUESTBOOK -> "reply_guestbook"
        NEW_NOTICE -> "new_notice"
    }
}
