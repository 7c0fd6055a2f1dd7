package ai.raltelio.dearmate.remote.model.request

import json.JsonName

/**
 * The request body model for regenerating a mate's message.
 */
data class ChatMessageRegenerationRequest(

    /**
     * Mate regeneration action.
     */
    @JsonName("action")
    val action: String,

    /**
     * Message ID to regenerate.
     */
    @JsonName("messageId")
    val messageId: Long,

    /**
     * The bot user ID.
     */
    @JsonName("botUserId")
    val botUserId: String,

    /**
     * Sendbird channel URL.
     */
    @JsonName("channelUrl")
    val channelUrl: String
)
