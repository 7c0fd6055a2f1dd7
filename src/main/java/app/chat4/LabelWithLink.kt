/*
 * Maps a button's label and its optional link URL from JSON.
 */
package app.chat4

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class LabelWithLink(
    @SerializedName("label")
    var label: String,
    @SerializedName("link_url")
    var linkUrl: String?
)
