/*
 * Holds the custom-mate JSON, mapping server keys such as profileImage and botName onto
 * differently named Kotlin properties.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

/**
 * Properties are non-null, but Gson can still leave absent keys as null.
 */
data class CustomMateResponse(
    @SerializedName("profileImage") val profileUrl: String,
    @SerializedName("selectableNicknames") val selectableNicknames: List<String>,
    @SerializedName("botName") val chatbotName: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("feature") val feature: String,
)
