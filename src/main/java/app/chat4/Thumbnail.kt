/*
 * Holds one image URL, read by Gson from image_url.
 */
package app.chat4

import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("image_url")
    val imageUrl: String
)
