package app.chat4

import com.google.gson.annotations.SerializedName

/**
 * The action the chat bot expects next (a game turn, a verse line...), read from the data of its
 * last message; the user's next text is sent back under the same type and version.
 */
data class ChatNextAction(
    @SerializedName("action_type") val actionType: String,
    @SerializedName("action_version") val actionVersion: Int,
)
