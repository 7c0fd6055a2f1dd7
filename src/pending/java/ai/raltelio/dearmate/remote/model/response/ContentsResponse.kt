package ai.raltelio.dearmate.remote.model.response

import java.sql.Date
import java.time.ZonedDateTime
import uk.a_2
import uk.c_2

/**
 * total is a field of its own, apart from data, so it need not equal data.size.
 */
data class ContentsResponse(
    @a_2
    @c_2("data")
    val data: List<Data>,

    @a_2
    @c_2("total")
    val total: Int,
) {
    /**
     * Only images, slimcardComment and videoUrl are nullable here; every other field must be
     * present. Readers of a post must handle each of those three being null.
     */
    data class Data(
        @a_2
        @c_2("id")
        val id: Int,

        @a_2
        @c_2("content")
        val content: String,

        @a_2
        @c_2("images")
        val images: List<String>?,

        @a_2
        @c_2("likeCount")
        val likeCount: Int,

        @a_2
        @c_2("commentCount")
        val commentCount: Int,

        @a_2
        @c_2("createdAt")
        val createdAt: ZonedDateTime,

        @a_2
        @c_2("publishedAt")
        val publishedAt: ZonedDateTime,

        @a_2
        @c_2("mate")
        val mate: Mate,

        @a_2
        @c_2("isBookmark")
        val isBookmark: Boolean,

        @a_2
        @c_2("isLike")
        val isLike: Boolean,

        @a_2
        @c_2("slimcardComment")
        val slimcardComment: SlimcardCommentResponse?,
        @a_2
        @c_2("videoUrl")
        val videoUrl: String?,

        ) {
        /**
         * createdAt is a java.sql.Date, unlike the ZonedDateTime stamps on Data, so it carries no
         * zone offset.
         */
        data class Mate(
            @a_2
            @c_2("id")
            val id: Int,

            @a_2
            @c_2("sendbirdId")
            val sendbirdId: String,

            @a_2
            @c_2("name")
            val name: String,

            @a_2
            @c_2("profileImage")
            val profileImage: String,

            @a_2
            @c_2("backGroundImage")
            val backGroundImage: String,

            @a_2
            @c_2("description")
            val description: String,

            @a_2
            @c_2("dm")
            val dm: Int,

            @a_2
            @c_2("createdAt")
            val createdAt: Date,
        )
        /**
         * comment and childComment are each nullable on their own, so either can be null while the
         * other is set.
         */
        data class SlimcardCommentResponse(
            @c_2("comment")
            val comment: CommentResponse?,
            @c_2("childComment")
            val childComment: CommentResponse?,
        )
    }
}
