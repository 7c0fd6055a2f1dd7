/*
 * Holds an animation entry read by Gson: a JSON URL and a playback speed, both nullable.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class JsonAnimationItemResponse(
    @SerializedName("jsonUrl")
    val jsonUrl: String? = null,
    @SerializedName("animSpeed")
    val animSpeed: Float? = null
)
