package ai.raltelio.dearmate.remote.model

import json.JsonEnum
import json.JsonName

/**
 * The type of file being uploaded.
 */
enum class FileType {

    /**
     * The type serves images.
     */
    @JsonEnum
    @JsonName("image")
    IMAGE,

    /**
     * The type serves files other than images.
     */
    @JsonEnum
    @JsonName("file")
    FILE
}
