/*
 * Names the kinds of items a user can report, each mapped to one string both through
 * @SerializedName for Gson and through toString.
 */
package ai.raltelio.dearmate.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type of report.
 */
enum class ReportType {

    /**
     * Content comments.
     */
    @Expose
    @SerializedName("comment")
    COMMENT,

    /**
     * User's answer.
     */
    @Expose
    @SerializedName("answer")
    ANSWER,

    /**
     * User's answer comments.
     */
    @Expose
    @SerializedName("answerComment")
    ANSWER_COMMENT,

    /**
     * Guestbook entries.
     */
    @Expose
    @SerializedName("guestbook")
    GUESTBOOK;

    override fun toString() = when (this) {
        COMMENT -> "comment"
        ANSWER -> "answer"
        // The camelCase form answerComment matches its serialized name rather than the constant's
        // underscore spelling.
        ANSWER_COMMENT -> "answerComment"
        GUESTBOOK -> "guestbook"
    }
}
