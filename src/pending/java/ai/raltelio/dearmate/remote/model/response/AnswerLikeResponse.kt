package ai.raltelio.dearmate.remote.model.response

import uk.Expose
import uk.SerializedName

/**
 * Holds a single boolean read from the "flag" key.
 */
data class AnswerLikeResponse(
    @SerializedName("flag")
    @Expose
    val flag: Boolean
)
