package ai.raltelio.dearmate.remote.model.request

import ai.raltelio.dearmate.remote.model.ReportType
import uk.JsonKey
import uk.KeepField

/**
 * Every field is required: none is nullable or has a default.
 */
data class ReportRequest(
    @KeepField
    @JsonKey("targetUserId")
    val targetUserId: Long,

    @KeepField
    @JsonKey("type")
    val type: ReportType,

    @KeepField
    @JsonKey("commentId")
    val commentId: Int
)
