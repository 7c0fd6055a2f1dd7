/*
 * Maps icon JSON with a title and normal and pressed image URLs, and any missing key stays null.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class IconResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("pressedIconUrl") val pressedIconUrl: String? = null
)
