/*
 * Carries a Gson-parsed list of keyword entries and a total, where each entry has an id, keyword
 * text, a count and a java.sql.Date creation time.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.sql.Date

data class KeywordResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,
    @Expose
    @SerializedName("total")
    val total: Int
) {
    data class Data(
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("keyword")
        val keyword: String,
        @Expose
        @SerializedName("count")
        val count: Int,
        @Expose
        @SerializedName("createdAt")
        val createdAt: Date
    )
}
