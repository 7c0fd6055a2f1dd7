/*
 * Gson request body for a report, carrying the target user id, a ReportType and a comment id, all
 * three required.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ai.raltelio.dearmate.remote.model.ReportType

data class ReportRequest(
    @Expose
    @SerializedName("targetUserId")
    val targetUserId: Long,

    @Expose
    @SerializedName("type")
    val type: ReportType,

    @Expose
    @SerializedName("commentId")
    val commentId: Int
)
