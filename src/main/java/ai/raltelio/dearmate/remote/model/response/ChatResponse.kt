/*
 * Gson maps the JSON key channel_url onto the url property.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("channel_url")
    val url: String
)
