package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * The request model for user answer comments.
 */
data class AnswerCommentRequest(

    /**
     * The comment's text content.
     */
    @SerializedName("comment")
    val comment: String
)
