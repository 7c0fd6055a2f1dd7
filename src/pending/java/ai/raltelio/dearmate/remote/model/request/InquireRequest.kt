package ai.raltelio.dearmate.remote.model.request

import uk.c_2

/**
 * Both contents and typeId are required, and neither has a default value.
 */
data class InquireRequest(
    @c_2("contents")
    val contents: String,

    @c_2("typeId")
    val typeId: Int

)
