package ai.raltelio.dearmate.remote.model.request

import json.JsonName

/**
 * The request model for user answer comments.
 */
data class AnswerCommentRequest(

    /**
     * The comment's text content.
     */
    @JsonName("comment")
    val comment: String
)
