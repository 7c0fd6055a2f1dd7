/*
 * Gson reads the response's data array into this list, and each entry keeps its id, its title and
 * its type as raw text.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class UiOrderResponse(
    @SerializedName("data") val data: List<DataResponse>
) {
    data class DataResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("type") val type: String,
        @SerializedName("title") val title: String
    )
}
