package ai.raltelio.dearmate.remote.model.exception

import com.google.gson.annotations.SerializedName

/**
 * The exception response model.
 */
data class ErrorResponse(

    /**
     * The error ID.
     */
    @SerializedName("id")
    val id: String,

    /**
     * The error message.
     */
    @SerializedName("message")
    val message: String
)
