/*
 * Parses an envelope whose data array lists inquiry types, each pairing an integer id with a name.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InquiryTypeResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>
) {
    data class Data(
        @Expose
        @SerializedName("id")
        val id: Int,
        @Expose
        @SerializedName("name")
        val name: String
    )
}
