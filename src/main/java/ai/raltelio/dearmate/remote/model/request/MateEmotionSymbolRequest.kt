/*
 * Request body that assigns emotion symbols to a mate in a channel; each entry pairs a key with a
 * list of images.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class MateEmotionSymbolRequest(
    @SerializedName(value = "mateId")
    val mateId: Int,

    @SerializedName(value = "channelUrl")
    val channelUrl: String,

    @SerializedName(value = "emotionSymbols")
    val emotionSymbols: List<EmotionSymbolRequest>
) {
    data class EmotionSymbolRequest(
        @SerializedName(value = "key")
        val key: String,

        @SerializedName(value = "images")
        val images: List<String> = emptyList()
    )
}
