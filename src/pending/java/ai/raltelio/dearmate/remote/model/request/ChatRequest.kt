package ai.raltelio.dearmate.remote.model.request

import uk.c_2

/**
 * Carries only the mate id, unlike the room requests that also take an avatar id.
 */
data class ChatRequest(
    @c_2("mateId")
    val mateId: Int
)
