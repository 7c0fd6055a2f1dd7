/*
 * Gson-mapped server reply to a like request, carrying one boolean flag.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnswerLikeResponse(
    @SerializedName("flag")
    @Expose
    val flag: Boolean
)
