package ai.raltelio.dearmate.remote.model.response

import uk.JsonKey
import uk.KeepField

/**
 * total arrives as its own field rather than being computed from data.size.
 */
data class ActionListResponse(
    @KeepField
    @JsonKey("data")
    val data: List<Data>,

    @KeepField
    @JsonKey("total")
    val total: Int
) {
    /**
     * Only action may be absent (defaults to null); createdAt stays an unparsed string.
     */
    data class Data(
        @KeepField
        @JsonKey("id")
        val id: Int,

        @KeepField
        @JsonKey("action")
        val action: String? = null,

        @KeepField
        @JsonKey("label")
        val label: String,

        @KeepField
        @JsonKey("createdAt")
        val createdAt: String
    )
}
