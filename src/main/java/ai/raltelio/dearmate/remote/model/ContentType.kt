package ai.raltelio.dearmate.remote.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type of list of content.
 */
enum class ContentType {

    /**
     * A list of popular content.
     */
    @Expose
    @SerializedName("popular")
    POPULAR,

    /**
     * A list of content which is recently created.
     */
    @Expose
    @SerializedName("new")
    NEW,

    /**
     * A list of contents for main screen.
     */
    @Expose
    @SerializedName("main")
    MAIN
}
