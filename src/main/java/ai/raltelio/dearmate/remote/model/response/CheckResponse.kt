/*
 * Holds the isAvailable flag that Gson reads from a check response.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class CheckResponse(
    @SerializedName("isAvailable")
    val isAvailable: Boolean
)
