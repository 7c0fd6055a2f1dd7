package ai.raltelio.dearmate.remote.model.request

import ai.raltelio.dearmate.remote.model.FileType
import uk.c_2

/**
 * Both path and type are required; type is limited to FileType's constants.
 */
data class FileUploadRequest(
    @c_2("path")
    val path: String,
    @c_2("type")
    val type: FileType
)
