package ai.raltelio.dearmate.remote.model.request

import json.JsonName

/**
 * The request body model for sending an emoji.
 */
data class ChatEmojiRequest(

    /**
     * The Sendbird user ID.
     */
    @JsonName("sendbirdId")
    val sendbirdId: String,

    /**
     * A key of emoji.
     */
    @JsonName("key")
    val key: String,

    /**
     * The ID of a message to react on.
     */
    @JsonName("messageId")
    val messageId: Long,

    /**
     * The content of message.
     */
    @JsonName("message")
    val message: String
)
