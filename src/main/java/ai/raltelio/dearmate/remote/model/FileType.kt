package ai.raltelio.dearmate.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type of file being uploaded.
 */
enum class FileType {

    /**
     * The type serves images.
     */
    @Expose
    @SerializedName("image")
    IMAGE,

    /**
     * The type serves files other than images.
     */
    @Expose
    @SerializedName("file")
    FILE
}
