package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * The request body model for regenerating a mate's message.
 */
data class ChatMessageRegenerationRequest(

    /**
     * Mate regeneration action.
     */
    @SerializedName("action")
    val action: String,

    /**
     * Message ID to regenerate.
     */
    @SerializedName("messageId")
    val messageId: Long,

    /**
     * The bot user ID.
     */
    @SerializedName("botUserId")
    val botUserId: String,

    /**
     * Sendbird channel URL.
     */
    @SerializedName("channelUrl")
    val channelUrl: String
)
