/*
 * Models every row the chat list can show as one sealed hierarchy, so a when over ChatMessage can
 * cover all subtypes. Each subtype pairs the key getItemKey returns with the ChatItemViewType that
 * picks its layout. The user's own rows are keyed by their reqId string, the bot's rows and the
 * meta rows by the Long messageId, the date row by its text and the typing row by its createdAt
 * time. Several rows also expose one of their values a second time under another name as a plain
 * Java field, through @JvmField.
 */
package app.chat4

import app.adapter.ChatItemViewType
import app.model.Emoji
import app.ui.base.ListEntry
import app.ui.base.ViewType

/**
 * One row of the chat screen's message list: a date header, the user's own messages (text, image,
 * video; pending or failed while not yet confirmed), the bot's replies in each template kind
 * (text, card, letter, image, video, verse, labelled links, system notice) and the "typing" row
 * shown while a reply is awaited. messageType is the reply kind the sender's room gives.
 * In the bot's rows senderName is the sender's chat bot id (their chatBotId) and userNickname its name.
 */
sealed class ChatMessage : ListEntry {

    /**
     * Keyed by its own text, so two date rows with the same text give the same key.
     */
    data class DateMessage(val text: String) : ChatMessage() {
        override fun getItemKey(): Any = text
        override fun getViewType(): ViewType = ChatItemViewType.DATE
    }

    /**
     * isSending and isFailed hold the delivery state of the user's text. Data-class equality makes
     * a copy with a flipped flag differ from the old row, while getItemKey stays reqId for both.
     */
    data class SendTextMessage(
        val reqId: String,
        val profileImg: String,
        val nickname: String,
        val content: String,
        val messageTime: String,
        val isSending: Boolean,
        val isFailed: Boolean,
        val messageType: Int,
    ) : ChatMessage() {
        override fun getItemKey(): Any = reqId
        override fun getViewType(): ViewType = ChatItemViewType.SEND_MESSAGE
        /**
         * requestId repeats reqId as a Java field. Because it is declared in the body, it is left
         * out of equals, hashCode and componentN, and copy sets it again from the new reqId.
         */
        @JvmField val requestId: String = reqId
    }

    /**
     * The image row keeps its picture as filePath. isFailed is a Java field here, unlike in the
     * text row.
     */
    data class SendImageMessage(
        val reqId: String,
        val profileImg: String,
        val nickname: String,
        val filePath: String,
        val messageTime: String,
        val isSending: Boolean,
        @JvmField
        val isFailed: Boolean,
        val messageType: Int,
    ) : ChatMessage() {
        override fun getItemKey(): Any = reqId
        override fun getViewType(): ViewType = ChatItemViewType.SEND_IMAGE
        @JvmField val requestId: String = reqId
        /**
         * content and contentUrl both repeat filePath, so the same path is readable under three
         * names. All three change together when copy gets a new filePath.
         */
        @JvmField val content: String = filePath
        @JvmField val contentUrl: String = filePath
    }

    /**
     * filePath and videoUrl are separate parameters here, and only videoUrl is repeated, as url.
     */
    data class SendVideoMessage(
        val reqId: String,
        val profileImg: String,
        val nickname: String,
        val filePath: String,
        val messageTime: String,
        val isSending: Boolean,
        @JvmField
        val isFailed: Boolean,
        val videoUrl: String,
        val messageType: Int,
    ) : ChatMessage() {
        override fun getItemKey(): Any = reqId
        override fun getViewType(): ViewType = ChatItemViewType.SEND_VIDEO
        @JvmField val requestId: String = reqId
        @JvmField val url: String = videoUrl
    }

    /** A plain text reply; quickReplyId names the reply the bot answered, isLink 1 when it holds a link. */
    data class ReceiveMessage(
        val quickReplyId: String,
        val messageType: Int,
        @JvmField val messageId: Long,
        val senderName: String,
        @JvmField val chatBotId: String,
        val content: String,
        val sendTime: String,
        val emoji: Emoji?,
        val isLink: Int,
        @JvmField val sendBirdUserId: String = "",
    ) : ChatMessage() {
        /**
         * Keyed by the Long messageId, unlike the user's rows, which use the reqId string.
         */
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_MESSAGE
    }

    /**
     * A system notice carries both a reqId and a messageId, but only messageId is its key.
     */
    data class ReceiveSysNotiMessage(
        val senderId: String,
        val reqId: String,
        val messageId: Long,
        val content: String,
        val messageTime: String,
        val emoji: Emoji?,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_SIS_NOTI
    }

    /**
     * chatBotId defaults to senderName. As a constructor parameter it still counts in equals and
     * copy, and passing it explicitly lets the two differ.
     */
    data class ReceiveCardMessage(
        val messageId: Long,
        val senderName: String,
        val username: String,
        val userNickname: String,
        val topImg: String,
        val topTitle: String,
        val topDescription: String,
        val btns: List<QuickReplyUiModel>,
        val sendTime: String,
        val messageType: Int,
        @JvmField val chatBotId: String = senderName,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_CARD
    }

    /**
     * Has the same fields as the card row. Only getViewType tells the two apart, so they differ
     * only in layout.
     */
    data class ReceiveLetterMessage(
        val messageId: Long,
        val senderName: String,
        val username: String,
        val userNickname: String,
        val topImg: String,
        val topTitle: String,
        val topDescription: String,
        val btns: List<QuickReplyUiModel>,
        val sendTime: String,
        val messageType: Int,
        @JvmField val chatBotId: String = senderName,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_LETTER
    }

    /**
     * content repeats image and name repeats userNickname. Both are body properties, so they are
     * outside equals and are set again on copy.
     */
    data class ReceiveImageMessage(
        @JvmField val messageId: Long,
        val senderName: String,
        val username: String,
        val userNickname: String,
        val image: String,
        val sendTime: String,
        val errorMessage: String?,
        val messageType: Int,
        @JvmField val chatBotId: String = senderName,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_IMAGE
        @JvmField val content: String = image
        @JvmField val name: String = userNickname
    }

    /**
     * Adds senderId and emoji to the image row's fields. sendBirdUserId repeats senderId for Java
     * callers.
     */
    data class ReceiveBirdyImageMessage(
        @JvmField val messageId: Long,
        val senderId: String,
        val senderName: String,
        val username: String,
        val userNickname: String,
        val image: String,
        val sendTime: String,
        val errorMessage: String?,
        val emoji: Emoji?,
        val messageType: Int,
        @JvmField val chatBotId: String = senderName,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_BIRDY_IMAGE
        @JvmField val sendBirdUserId: String = senderId
        @JvmField val content: String = image
        @JvmField val name: String = userNickname
    }

    /**
     * urlInfo and videoUrl are separate strings. Only videoUrl is repeated, as url.
     */
    data class ReceiveVideoMessage(
        val messageId: Long,
        val senderName: String,
        val username: String,
        val userNickname: String,
        val urlInfo: String,
        val sendTime: String,
        val errorMessage: String?,
        val videoUrl: String,
        val messageType: Int,
        @JvmField val chatBotId: String = senderName,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_VIDEO
        @JvmField val url: String = videoUrl
    }

    /**
     * Holds the verse sentences as the response model's nested VerseSentence list. Data-class
     * equality compares that list element by element.
     */
    data class ReceiveNVerseMessage(
        val messageId: Long,
        val senderName: String,
        val username: String,
        val userNickname: String,
        val verseList: List<ChatResponseModel.NextAction.N_VerseData.VerseSentence>,
        val sendTime: String,
        val messageType: Int,
        @JvmField val chatBotId: String = senderName,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_N_VERSE
    }

    /**
     * Unlike the other bot rows, it has no sendTime and no chatBotId parameter.
     */
    data class ReceiveLabelWithLinkMessage(
        val messageId: Long,
        val senderName: String,
        val username: String,
        val userNickname: String,
        val labelAndLinkList: List<LabelWithLink>,
        val messageType: Int,
    ) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_LABELS_LINK
    }

    /** The bot's "typing" row, shown while its reply is awaited; its messageType is always 5. */
    data class ReceiveMessageWaiting(
        val sendbirdId: String,
        val accountId: Int,
        val createdAt: Long,
        val profileImg: String,
        @JvmField
        val name: String,
        val messageType: Int = 5,
    ) : ChatMessage() {
        /**
         * Keyed by createdAt, so two waiting rows created in the same millisecond share a key.
         */
        override fun getItemKey(): Any = createdAt
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_MESSAGE_WAITING
    }

    // The rows below are the layouts whose bindings take these types (item_chat_send_meta,
    // item_chat_receive_meta, item_chat_emoji, item_chat_rainbowpuppy_setting); the bindings read
    // no field of them, so each holds only its message id.
    data class SendMetaMessage(val messageId: Long) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.SEND_META
    }

    data class ReceiveMetaMessage(val messageId: Long) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_META
    }

    data class EmojiMessage(val messageId: Long) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.EMOJI
    }

    data class ReceiveRainbowPuppySettingMessage(val messageId: Long) : ChatMessage() {
        override fun getItemKey(): Any = messageId
        override fun getViewType(): ViewType = ChatItemViewType.RECEIVE_RAINBOW_PUPPY_SETTING
    }
}
