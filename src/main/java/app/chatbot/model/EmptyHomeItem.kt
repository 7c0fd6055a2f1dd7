/*
 * Holds no data. It is one shared instance usable as either list item type.
 */
package app.chatbot.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
object EmptyHomeItem : Serializable, Parcelable, HomeItem, ChatBotListItem
