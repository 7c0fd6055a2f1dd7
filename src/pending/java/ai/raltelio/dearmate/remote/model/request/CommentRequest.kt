package ai.raltelio.dearmate.remote.model.request

import uk.a_2
import uk.c_2

/**
 * parentId has no default and must always be passed, even as null; the other optional fields
 * default to null.
 */
data class CommentRequest(
    @a_2
    @c_2("comment")
    val comment: String,
    @a_2
    @c_2("parentId")
    val parentId : Int?,
    @a_2
    @c_2("mateId")
    val mateId : Int? = null,
    @a_2
    @c_2("commenterType")
    val commenterType : String? = null,
    @a_2
    @c_2("mention")
    val mention : MentionRequest? = null
) {
    /**
     * Every mention field is optional; userId is a Long while mateId stays an Int.
     */
    data class MentionRequest(
       @a_2
       @c_2("type")
       val type : String? = null,
       @a_2
       @c_2("userId")
       val userId : Long? = null,
       @a_2
       @c_2("mateId")
       val mateId : Int? = null
    )
}
