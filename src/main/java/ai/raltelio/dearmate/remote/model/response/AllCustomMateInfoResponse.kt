/*
 * Gson model for a list of custom mate entries, each holding a mate id, a channel URL and a nested
 * config.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class AllCustomMateInfoResponse(
    @SerializedName("data") val data: List<DataResponse>,
) {
    data class DataResponse(
        @SerializedName("mateId") val mateId: Int,
        @SerializedName("channelUrl") val channelUrl: String,
        @SerializedName("config") val config: ConfigResponse
    ) {
        /**
         * The Kotlin names differ from the JSON keys: profileImage maps to profileUrl and botName
         * maps to chatbotName, and all four fields are nullable.
         */
        data class ConfigResponse(
            @SerializedName("profileImage") val profileUrl: String?,
            @SerializedName("botName") val chatbotName: String?,
            @SerializedName("userName") val userName: String?,
            @SerializedName("feature") val feature: String?
        )
    }
}
