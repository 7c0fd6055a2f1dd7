package ai.raltelio.dearmate.remote.model

import json.JsonEnum
import json.JsonName

/**
 * The type of report.
 */
enum class ReportType {

    /**
     * Content comments.
     */
    @JsonEnum
    @JsonName("comment")
    COMMENT,

    /**
     * User's answer.
     */
    @JsonEnum
    @JsonName("answer")
    ANSWER,

    /**
     * User's answer comments.
     */
    @JsonEnum
    @JsonName("answerComment")
    ANSWER_COMMENT,

    /**
     * Guestbook entries.
     */
    @JsonEnum
    @JsonName("guestbook")
    GUESTBOOK;

    /**
     * These strings repeat the JsonName values. ANSWER_COMMENT yields camel-case "answerComment",
     * not snake case.
     */
    override fun toString() = when (this) {
        COMMENT -> "comment"
        ANSWER -> "answer"
        ANSWER_COMMENT -> "answerComment"
        GUESTBOOK -> "guestbook"
    }
}
