/*
 * Gson model of a list of emotion symbols, each with a key, title, description, default image URL
 * and a list of further image URLs.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class CustomMateEmotionSymbolResponse(
    @SerializedName("data")
    val data: List<DataResponse>,

    ) {
    data class DataResponse(
        @SerializedName("key")
        val key: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("defaultImageUrl")
        val defaultImageUrl: String,

        @SerializedName("images")
        val images: List<String>,

        )
}
