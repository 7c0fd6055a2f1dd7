/*
 * Gson request body naming an avatar and a mate, plus an optional code that callers may leave out.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

data class ChatRoomUrlRequest(
    @SerializedName("avatarId")
    val avatarId: Int,
    @SerializedName("mateId")
    val mateId: Int,
    @SerializedName("kakaoSyncCode")
    val kakaoFriendCode: String? = null
)
