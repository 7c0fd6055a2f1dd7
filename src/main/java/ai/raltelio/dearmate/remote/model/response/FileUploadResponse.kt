/*
 * Reads an upload result from JSON: the stored file's path and its url.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileUploadResponse(
    @Expose @SerializedName("path") val path: String,
    @Expose @SerializedName("url") val url: String
)
