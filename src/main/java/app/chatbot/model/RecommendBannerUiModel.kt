/*
 * Carries what one recommended-chatbot banner shows: the chatbot id, name, profile and background
 * images, and description.
 */
package app.chatbot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class RecommendBannerUiModel(
    val chatBotId: Int,
    val name: String,
    val profileImg: String,
    val bgImg: String,
    val desc: String
) : Serializable, Parcelable, RecommendItem
