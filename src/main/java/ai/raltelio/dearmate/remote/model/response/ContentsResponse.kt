/*
 * Gson-mapped model of a paged list of content posts: the top level holds the posts plus a total
 * count, and each post nests its author (Mate) and an optional slimcard comment pair. JSON keys
 * come from the SerializedName values, not the Kotlin names.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.sql.Date
import java.time.ZonedDateTime

/**
 * total is read from the payload as sent and is not derived from the size of data.
 */
data class ContentsResponse(
    @Expose
    @SerializedName("data")
    val data: List<Data>,

    @Expose
    @SerializedName("total")
    val total: Int,
) {
    /**
     * Gson fills fields reflectively, so a missing key can leave even a non-null Kotlin property
     * null; only images, slimcardComment and videoUrl are declared nullable.
     */
    data class Data(
        @Expose
        @SerializedName("id")
        val id: Int,

        @Expose
        @SerializedName("content")
        val content: String,

        @Expose
        @SerializedName("images")
        val images: List<String>?,

        @Expose
        @SerializedName("likeCount")
        val likeCount: Int,

        @Expose
        @SerializedName("commentCount")
        val commentCount: Int,

        @Expose
        @SerializedName("createdAt")
        val createdAt: ZonedDateTime,

        @Expose
        @SerializedName("publishedAt")
        val publishedAt: ZonedDateTime,

        @Expose
        @SerializedName("mate")
        val mate: Mate,

        @Expose
        @SerializedName("isBookmark")
        val isBookmark: Boolean,

        @Expose
        @SerializedName("isLike")
        val isLike: Boolean,

        @Expose
        @SerializedName("slimcardComment")
        val slimcardComment: SlimcardCommentResponse?,
        @Expose
        @SerializedName("videoUrl")
        val videoUrl: String?,

        ) {
        /**
         * Mate.createdAt is parsed as java.sql.Date, unlike the post's ZonedDateTime timestamps,
         * for which Gson has no built-in adapter.
         */
        data class Mate(
            @Expose
            @SerializedName("id")
            val id: Int,

            @Expose
            @SerializedName("sendbirdId")
            val sendbirdId: String,

            @Expose
            @SerializedName("name")
            val name: String,

            @Expose
            @SerializedName("profileImage")
            val profileImage: String,

            @Expose
            @SerializedName("backGroundImage")
            val backGroundImage: String,

            @Expose
            @SerializedName("description")
            val description: String,

            @Expose
            @SerializedName("dm")
            val dm: Int,

            @Expose
            @SerializedName("createdAt")
            val createdAt: Date,
        )
        /**
         * Pairs a comment with a child comment, both CommentResponse and either allowed to be
         * null.
         */
        data class SlimcardCommentResponse(
            @SerializedName("comment")
            val comment: CommentResponse?,
            @SerializedName("childComment")
            val childComment: CommentResponse?,
        )
    }
}
