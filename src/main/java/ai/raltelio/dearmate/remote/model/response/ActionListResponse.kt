/*
 * Gson model of a list response, where data holds the items and total is a separate count read
 * from JSON, not derived from the size of data.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActionListResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,

    @Expose
    @SerializedName("total")
    val total: Int
) {
    /**
     * One item in the list; action is the only nullable field and defaults to null, while
     * createdAt stays an unparsed string.
     */
    data class Data(
        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("action")
        val action: String? = null,

        @Expose
        @SerializedName("label")
        val label: String,

        @Expose
        @SerializedName("createdAt")
        val createdAt: String
    )
}
