package ai.raltelio.dearmate.remote.model.request

import uk.c_2

/**
 * Both ids are required Ints with no defaults, so callers always supply each.
 */
data class ChatRoomExistedRequest(
    @c_2("mateId")
    val mateId: Int,
    @c_2("avatarId")
    val avatarId: Int
)
