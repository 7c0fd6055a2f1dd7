/*
 * Holds channel settings read through Gson; notices and menus stay as untyped List<Any>, so
 * callers must cast their elements.
 */
package app.chat4

import com.google.gson.annotations.SerializedName

data class ChannelUiModel(
    @SerializedName("mateId") val mateId: Int,

    @SerializedName("notices") val notices: List<Any>,

    @SerializedName("maxRating") val maxRating: Int,

    @SerializedName("feedbackTitle") val feedbackTitle: String,

    @SerializedName("menus") val menus: List<Any>,
)
