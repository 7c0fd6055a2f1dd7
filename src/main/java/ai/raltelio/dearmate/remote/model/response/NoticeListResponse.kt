/*
 * Holds a Gson-parsed list of notices with a total count, each notice giving a title, contents, a
 * ZonedDateTime creation time and an isOpen flag.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class NoticeListResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
    @Expose
    @SerializedName("total")
    val total: Int = 0
) {
    data class Data(
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("title")
        val title: String,
        @Expose
        @SerializedName("contents")
        val contents: String,
        @Expose
        @SerializedName("createdAt")
        val createdAt: ZonedDateTime,
        @Expose
        @SerializedName("isOpen")
        val isOpen: Boolean
    )
}
