/*
 * Holds the isCreate flag that Gson reads from a chat-room response.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class ChatRoomExistedResponse(
    @SerializedName("isCreate")
    val isCreate: Boolean = false
)
