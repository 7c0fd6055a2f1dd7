/*
 * Request body carrying a single notice string under the key notice.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class NoticeRequest(
    @SerializedName(value = "notice")
    val notice: String
)
