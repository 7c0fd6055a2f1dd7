/*
 * Gson maps a JSON terms document onto this class, binding each property to the key named in its
 * annotation.
 */
package ai.raltelio.dearmate.remote.model.response

import ai.raltelio.dearmate.remote.model.TermsType
import com.google.gson.annotations.SerializedName
import java.sql.Date

data class TermsResponse(
    @SerializedName("contents") val contents: String,
    @SerializedName("createdAt") val createdAt: Date,
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: TermsType
)
