/*
 * Gson request body pairing a file path with its FileType, sent under "path" and "type".
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName
import ai.raltelio.dearmate.remote.model.FileType

data class FileUploadRequest(
    @SerializedName("path")
    val path: String,
    @SerializedName("type")
    val type: FileType
)
