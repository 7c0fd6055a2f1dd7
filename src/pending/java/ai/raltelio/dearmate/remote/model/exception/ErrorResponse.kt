package ai.raltelio.dearmate.remote.model.exception

import json.JsonName

/**
 * The exception response model.
 */
data class ErrorResponse(

    /**
     * The error ID.
     */
    @JsonName("id")
    val id: String,

    /**
     * The error message.
     */
    @JsonName("message")
    val message: String
)
