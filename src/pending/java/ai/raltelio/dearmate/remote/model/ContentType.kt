package ai.raltelio.dearmate.remote.model

import json.JsonEnum
import json.JsonName

/**
 * The type of list of content.
 */
enum class ContentType {

    /**
     * A list of popular content.
     */
    @JsonEnum
    @JsonName("popular")
    POPULAR,

    /**
     * A list of content which is recently created.
     */
    @JsonEnum
    @JsonName("new")
    NEW,

    /**
     * A list of contents for main screen.
     */
    @JsonEnum
    @JsonName("main")
    MAIN
}
