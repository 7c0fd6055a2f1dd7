/*
 * Parcelable list entry for one chat bot, always shown with the P1_ITEM layout.
 */
package app.chatbot.ui

import android.os.Parcelable
import app.ui.base.ListEntry
import app.ui.base.ViewType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatBotUiModel(
    val chatBotId: Int = -1,
    @JvmField
    val chatBotImg: String = "",
    val channelUrl: String = "",
    @JvmField
    val userName: String? = null,
    @JvmField
    val name: String = "",
    @JvmField
    val desc: String = "",
    @JvmField
    val selectableNicknames: List<UserNameUiModel> = listOf(),
) : ListEntry, Parcelable {

    override fun getViewType(): ViewType = ChatBotViewType.P1_ITEM

    /**
     * The key joins the id and the channel URL with no separator, so id 12 and channel URL "room"
     * give "12room".
     */
    override fun getItemKey(): Any = "$chatBotId$channelUrl"
}
