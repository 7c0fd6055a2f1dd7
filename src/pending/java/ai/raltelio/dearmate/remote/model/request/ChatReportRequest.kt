package ai.raltelio.dearmate.remote.model.request

import json.JsonName

/**
 * Chat report request body model.
 */
data class ChatReportRequest(

    /**
     * The Sendbird user ID.
     */
    @JsonName("sendbirdId")
    val sendbirdId: String,

    /**
     * Report reason.
     */
    @JsonName("reason")
    val reason: String,

    /**
     * Message to report.
     */
    @JsonName("message")
    val message: String
)
