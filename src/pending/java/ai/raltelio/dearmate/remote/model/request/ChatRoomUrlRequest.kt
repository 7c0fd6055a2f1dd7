package ai.raltelio.dearmate.remote.model.request

import uk.c_2

/**
 * Friend code defaults to null; its annotation string reads kakaoSyncCode, not the property name.
 */
data class ChatRoomUrlRequest(
    @c_2("avatarId")
    val avatarId: Int,
    @c_2("mateId")
    val mateId: Int,
    @c_2("kakaoSyncCode")
    val kakaoFriendCode: String? = null
)
