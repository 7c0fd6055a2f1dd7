/*
 * Gson request body sending a mate id and an avatar id together as JSON integers.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class ChatRoomExistedRequest(
    @SerializedName("mateId")
    val mateId: Int,
    @SerializedName("avatarId")
    val avatarId: Int
)
