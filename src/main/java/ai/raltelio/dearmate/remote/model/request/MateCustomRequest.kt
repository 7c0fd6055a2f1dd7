/*
 * Request body that customises a mate: the mate id, a nullable channel URL and a nested
 * ConfigRequest with the display settings, each serialised by Gson under its annotated key.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class MateCustomRequest(
    @SerializedName(value = "mateId")
    val mateId: Int,

    @SerializedName(value = "channelUrl")
    val channelUrl: String?,

    @SerializedName(value = "config")
    val config: ConfigRequest
) {
    /**
     * Of these settings, only profileImage may be null.
     */
    data class ConfigRequest(
        @SerializedName(value = "profileImage")
        val profileImage: String?,

        @SerializedName(value = "botName")
        val botName: String,

        @SerializedName(value = "userName")
        val userName: String,

        @SerializedName(value = "feature")
        val feature: String
    )
}
