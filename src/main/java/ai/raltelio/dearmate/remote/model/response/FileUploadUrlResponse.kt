/*
 * Wraps a JSON object that holds a single url string.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileUploadUrlResponse(
    @Expose @SerializedName("url") val url: String
)
