/*
 * Holds a chat room's settings and flattens them into an Android Parcel; the nested enums carry
 * Gson SerializedName mappings from JSON strings. writeToParcel emits fields in declaration order,
 * and the Parcel constructor reads them back in exactly that order, so the two must always change
 * together. Each nullable value is preceded by an int flag: 0 for null, 1 for present. Lists and
 * the map are preceded by their size. Nested Menu, ChatMenuModel and Notice values write and read
 * themselves inline in the same stream, and enums travel as their constant names.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * 챗봇 상세 정보
 * */
data class ChatRoomDetailInfo(
    val chatBotId: Int,
    val avatarId: Int?,
    val invitedChatbotList: Map<String, Int>,
    val channelBackGroundImage: String?,
    val minInput: Int,
    val limitInput: Int,
    val menus: List<Menu>?,
    val plusMenus: List<Menu>?,
    val chatReplies: List<Menu>,
    val chatMenusModel: ChatMenuModel,
    val notice: Notice?,
    val maxRating: Int,
    val feedbackTitle: String,
    val isShow: Boolean,
    @JvmField
    val isChatFreeze: Boolean,
    val placeHoldInputText: String,
) : Parcelable {

    /**
     * Rebuilds the object from a Parcel produced by writeToParcel. Each argument consumes the next
     * values in the stream, so moving any line shifts every later read. Each readString()!! throws
     * a NullPointerException if a null was written at that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().run { if (this != 0) parcel.readInt() else null },
        mutableMapOf<String, Int>().also {
            // The map is stored as its entry count followed by key and value pairs; two entries
            // give 2, key1, value1, key2, value2.
            val size = parcel.readInt()
            repeat(size) { _ ->
                it[parcel.readString()!!] = parcel.readInt()
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().run {
            // The first int is the presence flag: 0 yields a null list, and any other value means
            // a size and that many Menu records follow.
            if (this != 0) {
                val size = parcel.readInt()
                mutableListOf<Menu>().also { list ->
                    repeat(size) { _ ->
                        list.add(Menu(parcel))
                    }
                }
            } else null
        },
        parcel.readInt().run {
            // Same flag, size and records layout as menus, here for plusMenus.
            if (this != 0) {
                val size = parcel.readInt()
                mutableListOf<Menu>().also { list ->
                    repeat(size) { _ ->
                        list.add(Menu(parcel))
                    }
                }
            } else null
        },
        mutableListOf<Menu>().also {
            // chatReplies is non-nullable, so it has no flag and starts directly with its size.
            val size = parcel.readInt()
            repeat(size) { _ ->
                it.add(Menu(parcel))
            }
        },
        ChatMenuModel(parcel),
        parcel.readInt().run { if (this != 0) Notice(parcel) else null },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().run { this != 0 },
        parcel.readInt().run { this != 0 },
        parcel.readString()!!,
    )

    /**
     * Mirrors the Parcel constructor field by field; flags is passed on to every nested Menu,
     * ChatMenuModel and Notice write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chatBotId)
        // A null avatarId becomes a single 0, while a value such as 7 becomes 1 then 7; the flag
        // lets the reader tell absence apart from a real 0.
        this.avatarId.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        dest.writeInt(this.invitedChatbotList.size)
        this.invitedChatbotList.forEach {
            dest.writeString(it.key)
            dest.writeInt(it.value)
        }
        // Parcel.writeString accepts null itself, so this nullable string needs no separate flag.
        dest.writeString(this.channelBackGroundImage)
        dest.writeInt(this.minInput)
        dest.writeInt(this.limitInput)
        // An empty list writes 1 then 0, while null writes only 0, so emptiness and absence stay
        // distinct after reading. Two menus write 1, 2 and then both Menu records.
        this.menus.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
        }
        this.plusMenus.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
        }
        dest.writeInt(this.chatReplies.size)
        this.chatReplies.forEach { it.writeToParcel(dest, flags) }
        this.chatMenusModel.writeToParcel(dest, flags)
        // Notice has no size, only the flag followed by its two strings when present.
        this.notice.run {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(maxRating)
        dest.writeString(feedbackTitle)
        // Booleans are stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isShow) 1 else 0)
        dest.writeInt(if (isChatFreeze) 1 else 0)
        dest.writeString(placeHoldInputText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and arrays when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoomDetailInfo> {
        override fun createFromParcel(parcel: Parcel): ChatRoomDetailInfo {
            return ChatRoomDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One button or menu entry; the defaults give an all-NONE entry with empty action and label
     * when fields are left out.
     */
    data class Menu(
        val buttonType: MenuType = MenuType.NONE,
        val action: String = "",
        val label: String = "",
        val actionType: ActionType = ActionType.NONE,
        val requestPath: ServerType = ServerType.NONE,
        val sendbirdEmojiId: Int? = null,
        val imageUrl: String? = null,
        val locationType: LocationType = LocationType.NONE,
    ) : Parcelable {
        /**
         * Enums are restored with valueOf on the stored name, which throws
         * IllegalArgumentException for a name that is not a current constant. Renaming a constant
         * therefore breaks reading data written under the old name.
         */
        constructor(parcel: Parcel) : this(
            MenuType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            ActionType.valueOf(parcel.readString()!!),
            ServerType.valueOf(parcel.readString()!!),
            parcel.readInt().run { if (this != 0) parcel.readInt() else null },
            parcel.readString(),
            LocationType.valueOf(parcel.readString()!!),
        )

        /**
         * Enums go out by name, and imageUrl is written directly because writeString handles null;
         * only sendbirdEmojiId needs a presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            dest.writeString(action)
            dest.writeString(label)
            dest.writeString(actionType.name)
            dest.writeString(requestPath.name)
            sendbirdEmojiId.run {
                if (this == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(this)
                }
            }
            dest.writeString(imageUrl)
            dest.writeString(locationType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu {
                return Menu(parcel)
            }

            override fun newArray(size: Int): Array<Menu?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Each SerializedName value is the JSON string that maps to that constant; NONE has no such
     * mapping.
     */
    enum class ServerType {
        @SerializedName("apiServer")
        API_SERVER,
        @SerializedName("chatBotServer")
        CHAT_BOT_SERVER,
        @SerializedName("sendbird")
        SENDBIRD,
        // 알수없는 값
        NONE
    }

    enum class ActionType {
        @SerializedName("appAction")
        APP_ACTION,
        @SerializedName("request")
        REQUEST,
        NONE
    }

    enum class MenuType {
        @SerializedName("menus")
        MENUS,
        @SerializedName("chatMenus")
        CHAT_MENUS,
        @SerializedName("chatReplies")
        CHAT_REPLIES,
        @SerializedName("plusMenus")
        PLUS_MENUS,
        NONE
    }

    enum class LocationType {
        @SerializedName("first")
        FIRST,
        @SerializedName("common")
        COMMON,
        @SerializedName("last")
        LAST,
        NONE
    }

    /**
     * Two menu lists sharing one layout: each is written as its size and then its Menu records,
     * with the last-chat list first.
     */
    data class ChatMenuModel(
        val menusOfLastChat: List<Menu> = listOf(),
        val menusOfCommonChat: List<Menu> = listOf()
    ) : Parcelable {
        /**
         * Reads the lists in the order writeToParcel writes them; there are no null flags because
         * both lists are non-nullable.
         */
        constructor(parcel: Parcel) : this(
            mutableListOf<Menu>().also {
                val size = parcel.readInt()
                repeat(size) { _ ->
                    it.add(Menu(parcel))
                }
            },
            mutableListOf<Menu>().also {
                val size = parcel.readInt()
                repeat(size) { _ ->
                    it.add(Menu(parcel))
                }
            }
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.menusOfLastChat.size)
            this.menusOfLastChat.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(this.menusOfCommonChat.size)
            this.menusOfCommonChat.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChatMenuModel> {
            override fun createFromParcel(parcel: Parcel): ChatMenuModel {
                return ChatMenuModel(parcel)
            }

            override fun newArray(size: Int): Array<ChatMenuModel?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Both strings are non-nullable, so they are written without flags and read back with !!.
     */
    data class Notice(
        val title: String = "",
        val description: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel): Notice {
                return Notice(parcel)
            }

            override fun newArray(size: Int): Array<Notice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
