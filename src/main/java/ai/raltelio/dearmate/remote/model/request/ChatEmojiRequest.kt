package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * The request body model for sending an emoji.
 */
data class ChatEmojiRequest(

    /**
     * The Sendbird user ID.
     */
    @SerializedName("sendbirdId")
    val sendbirdId: String,

    /**
     * A key of emoji.
     */
    @SerializedName("key")
    val key: String,

    /**
     * The ID of a message to react on.
     */
    @SerializedName("messageId")
    val messageId: Long,

    /**
     * The content of message.
     */
    @SerializedName("message")
    val message: String
)
