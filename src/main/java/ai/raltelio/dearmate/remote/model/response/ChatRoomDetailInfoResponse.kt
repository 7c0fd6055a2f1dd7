/*
 * Describes the JSON body of a chat room detail response as Kotlin data classes that Gson fills by
 * key. The outer class holds room settings such as input limits, rating, visibility and freeze
 * flags, along with several button lists. Nested classes describe an optional notice and the
 * button entries. Every button class uses the same eight keys and takes its enum types from
 * ChatRoomDetailInfo.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName
import app.model.ChatRoomDetailInfo

/**
 * Each property is read from the JSON key in its SerializedName, not from its Kotlin name, so
 * invitedChatbotList is filled from "botInfo". Renaming a property leaves parsing unchanged, but
 * editing a key string changes which field is read. The default of 0 for minInput applies when the
 * class is built in Kotlin code. Nullable types such as avatarId, channelBackGroundImage and
 * notice mark the keys that may be absent or null.
 */
data class ChatRoomDetailInfoResponse(
    @SerializedName("mateId")
    val mateId: Int,
    @SerializedName("avatarId")
    val avatarId: Int?,
    @SerializedName("botInfo")
    val invitedChatbotList: Map<String, Int>,
    @SerializedName("channelBackGroundImage")
    val channelBackGroundImage: String?,
    @SerializedName("minInput")
    val minInput: Int = 0,
    @SerializedName("limitInput")
    val limitInput: Int,
    @SerializedName("menus")
    val menus: List<MenuResponse>,
    @SerializedName("chatReplies")
    val chatReplies: List<ChatReplyResponse>,
    @SerializedName("chatMenus")
    val chatMenus: ChatMenuResponse,
    @SerializedName("notice")
    val notice: NoticeResponse?,
    @SerializedName("maxRating")
    val maxRating : Int,
    @SerializedName("feedbackTitle")
    val feedbackTitle : String,
    @SerializedName("isShow")
    val isShow : Boolean,
    @SerializedName("isChatFreeze")
    val isChatFreeze : Boolean,
    @SerializedName("plusMenus")
    val plusMenus: List<MenuResponse>,
    @SerializedName("placeHoldInputText")
    val placeHoldInputText : String
) {

    /**
     * Notice with a title and a description. The outer notice property is nullable, so a room may
     * have none.
     */
    data class NoticeResponse(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String
    )

    /**
     * One button from the menus or plusMenus list. Its four enum fields are read into
     * ChatRoomDetailInfo types, and sendbirdEmojiId and imageUrl are nullable for buttons with no
     * emoji or image.
     */
    data class MenuResponse(
        @SerializedName("buttonType")
        val buttonType: ChatRoomDetailInfo.MenuType,
        @SerializedName("action")
        val action: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("actionType")
        val actionType: ChatRoomDetailInfo.ActionType,
        @SerializedName("requestPath")
        val requestPath: ChatRoomDetailInfo.ServerType,
        @SerializedName("sendbirdEmojiId")
        val sendbirdEmojiId: Int?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("locationType")
        val locationType: ChatRoomDetailInfo.LocationType
    )

    /**
     * Has the same keys and types as MenuResponse but is a separate type, used for the chatReplies
     * list.
     */
    data class ChatReplyResponse(
        @SerializedName("buttonType")
        val buttonType: ChatRoomDetailInfo.MenuType,
        @SerializedName("action")
        val action: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("actionType")
        val actionType: ChatRoomDetailInfo.ActionType,
        @SerializedName("requestPath")
        val requestPath: ChatRoomDetailInfo.ServerType,
        @SerializedName("sendbirdEmojiId")
        val sendbirdEmojiId: Int?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("locationType")
        val locationType: ChatRoomDetailInfo.LocationType
    )

    /**
     * Holds the two button lists from the "last" and "common" keys of the chatMenus object.
     */
    data class ChatMenuResponse(
        @SerializedName("last")
        val lastList: List<LastResponse>,
        @SerializedName("common")
        val commonList: List<CommonResponse>
    ) {

        // Button entry of the "last" list, with the same eight keys as MenuResponse.
        data class LastResponse(
            @SerializedName("buttonType")
            val buttonType: ChatRoomDetailInfo.MenuType,
            @SerializedName("action")
            val action: String,
            @SerializedName("label")
            val label: String,
            @SerializedName("actionType")
            val actionType: ChatRoomDetailInfo.ActionType,
            @SerializedName("requestPath")
            val requestPath: ChatRoomDetailInfo.ServerType,
            @SerializedName("sendbirdEmojiId")
            val sendbirdEmojiId: Int?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("locationType")
            val locationType: ChatRoomDetailInfo.LocationType
        )

        // Button entry of the "common" list. It matches LastResponse field for field, so a change
        // to the button format needs the same edit in all four button classes.
        data class CommonResponse(
            @SerializedName("buttonType")
            val buttonType: ChatRoomDetailInfo.MenuType,
            @SerializedName("action")
            val action: String,
            @SerializedName("label")
            val label: String,
            @SerializedName("actionType")
            val actionType: ChatRoomDetailInfo.ActionType,
            @SerializedName("requestPath")
            val requestPath: ChatRoomDetailInfo.ServerType,
            @SerializedName("sendbirdEmojiId")
            val sendbirdEmojiId: Int?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("locationType")
            val locationType: ChatRoomDetailInfo.LocationType
        )
    }

}
