package ai.raltelio.dearmate.remote.model.request

import uk.a_2
import uk.c_2

data class CommentLikeType(
    @a_2
    @c_2("type")
    val type: LikeType,
) {
    /**
     * Annotation strings are lower-case, unlike the constant names, so renaming a constant leaves
     * them unchanged.
     */
    enum class LikeType {
        @a_2
        @c_2("unlike")
        UNLIKE,
        @a_2
        @c_2("like")
        LIKE,
    }
}
