/*
 * Immutable row model for a chat list entry, holding mate, avatar, last-message, unread and flag
 * data plus its GroupChannel. Every instance reports GuideItemKind.Item as its view type and its
 * channel URL as its item key.
 */
package chat

import app.ui.base.ListEntry
import app.ui.base.ViewType
import channel.GroupChannel
import ui.guideitem.GuideItemKind

data class ChatUiModel(
    val mateId: Int,
    val channelUrl: String,
    @JvmField
    val chatBotProfileImage: String,
    @JvmField
    val userProfileImage: String,
    val mateName: String,
    val avatarId: Int,
    val avatarName: String?,
    @JvmField
    val content: String?,
    @JvmField
    val time: String?,
    @JvmField
    val unreadCount: String,
    @JvmField
    val isUnread: Boolean,
    val groupChannelInfo: GroupChannel,
    val isOpened: Boolean = false,
    val isFollowed: Boolean,
    val isPinned: Boolean,
    val isAlarmOn: Boolean,
    val isChatFreeze: Boolean,
) : ListEntry {
    override fun getViewType(): ViewType = GuideItemKind.Item
    /**
     * Two entries with the same channelUrl share a key even when other fields differ, while
     * data-class equality still tells them apart.
     */
    override fun getItemKey(): Any = this.channelUrl
}
