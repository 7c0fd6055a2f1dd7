package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * Chat report request body model.
 */
data class ChatReportRequest(

    /**
     * The Sendbird user ID.
     */
    @SerializedName("sendbirdId")
    val sendbirdId: String,

    /**
     * Report reason.
     */
    @SerializedName("reason")
    val reason: String,

    /**
     * Message to report.
     */
    @SerializedName("message")
    val message: String
)
