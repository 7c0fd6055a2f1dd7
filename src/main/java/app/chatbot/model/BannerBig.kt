/*
 * Wraps a drawable resource id, default 0, as an item for home and chatbot lists that can be
 * parcelled or serialized.
 */
package app.chatbot.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class BannerBig(@DrawableRes val resId: Int = 0) : Serializable, Parcelable,HomeItem,ChatBotListItem
