/*
 * Gson reads a notice list reply: a "data" array of notices plus a "total" count, which stays 0
 * when the key is missing.
 */
package ai.raltelio.dearmate.remote.model.response

import java.time.ZonedDateTime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MateNoticeListResponse constructor(
    @SerializedName("data")
    @Expose
    val data: List<Data>,
    @SerializedName("total")
    @Expose
    val total: Int = 0,
) {
    /**
     * One notice. Its body text arrives under the JSON key "description" but is kept as contents,
     * and createdAt is read into a ZonedDateTime.
     */
    data class Data constructor(
        @SerializedName("id")
        @Expose
        val id: Int,
        @SerializedName("title")
        @Expose
        val title: String,
        @SerializedName("description")
        @Expose
        val contents: String,
        @SerializedName("createdAt")
        @Expose
        val createdAt: ZonedDateTime,
        @SerializedName("isOpen")
        @Expose
        val isOpen: Boolean,
    )
}
