/*
 * Holds the settings of one chat room as immutable Kotlin data classes: the room record nests
 * lists of menu buttons, quick replies, a two-list menu group and an optional notice. Each button
 * class carries the same eight fields, typed with the MenuType, ActionType, ServerType and
 * LocationType enums of ChatRoomDetailInfo, so values can be moved between them field by field.
 * Equality, hashing and copy come from the data class and compare every field, nested lists
 * included.
 */
package app.model2

import app.model.ChatRoomDetailInfo

/**
 * Nullable fields (avatarId, channelBackGroundImage, notice) may be absent, but every field must
 * be passed at construction because none has a default value.
 */
data class ChatRoomDetailInfoData(
    val mateId: Int,
    val avatarId: Int?,
    val invitedChatbotList: Map<String, Int>,
    val channelBackGroundImage: String?,
    val minInput: Int,
    val limitInput: Int,
    val menus: List<MenuData>,
    val chatReplies: List<ChatReplyData>,
    val chatMenus: ChatMenuData,
    val notice: NoticeData?,
    val maxRating: Int,
    val feedbackTitle: String,
    val isShow: Boolean,
    val isChatFreeze: Boolean,
    val plusMenus: List<MenuData>,
    val placeHoldInputText: String
) {
    /**
     * Used for both menus and plusMenus; sendbirdEmojiId and imageUrl are its only optional
     * fields.
     */
    data class MenuData(
        val buttonType: ChatRoomDetailInfo.MenuType,
        val action: String,
        val label: String,
        val actionType: ChatRoomDetailInfo.ActionType,
        val requestPath: ChatRoomDetailInfo.ServerType,
        val sendbirdEmojiId: Int?,
        val imageUrl: String?,
        val locationType: ChatRoomDetailInfo.LocationType
    )

    data class ChatReplyData(
        val buttonType: ChatRoomDetailInfo.MenuType,
        val action: String,
        val label: String,
        val actionType: ChatRoomDetailInfo.ActionType,
        val requestPath: ChatRoomDetailInfo.ServerType,
        val sendbirdEmojiId: Int?,
        val imageUrl: String?,
        val locationType: ChatRoomDetailInfo.LocationType
    )

    /**
     * Non-null in the room record, so a room with no menu entries still needs an instance,
     * possibly with two empty lists.
     */
    data class ChatMenuData(
        val lastList: List<LastData>,
        val commonList: List<CommonData>
    ) {
        data class LastData(
            val buttonType: ChatRoomDetailInfo.MenuType,
            val action: String,
            val label: String,
            val actionType: ChatRoomDetailInfo.ActionType,
            val requestPath: ChatRoomDetailInfo.ServerType,
            val sendbirdEmojiId: Int?,
            val imageUrl: String?,
            val locationType: ChatRoomDetailInfo.LocationType
        )

        data class CommonData(
            val buttonType: ChatRoomDetailInfo.MenuType,
            val action: String,
            val label: String,
            val actionType: ChatRoomDetailInfo.ActionType,
            val requestPath: ChatRoomDetailInfo.ServerType,
            val sendbirdEmojiId: Int?,
            val imageUrl: String?,
            val locationType: ChatRoomDetailInfo.LocationType
        )
    }

    data class NoticeData(
        val title: String,
        val description: String
    )
}
