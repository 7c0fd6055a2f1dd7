/*
 * Turns a page of feed contents into an ArrayList of ContentData, with one entry for each item of
 * data, in the same order. Each item's mate is rebuilt inline as a basic MateData. The item's
 * optional slimcardComment supplies a top comment and a child comment, both converted by
 * CommentMapper.toComment.
 */
package app.mapper

import ai.raltelio.dearmate.remote.model.response.ContentsResponse
import app.mapper.CommentMapper.toComment
import app.model2.ContentData
import app.model2.MateData

object ContentsMapper {

    /**
     * ContentsResponse -> ArrayList<ContentData>
     */
    fun ContentsResponse.toContents(): ArrayList<ContentData> {
        // An empty data list yields an empty ArrayList, never null.
        val result = ArrayList<ContentData>()
        data.forEach {
            // Null images become an empty list. A missing slimcardComment, or a missing comment or
            // child within it, leaves the matching field null.
            result.add(
                ContentData(
                    id = it.id,
                    content = it.content,
                    images = it.images ?: listOf(),
                    likeCount = it.likeCount,
                    commentCount = it.commentCount,
                    createdAt = it.createdAt,
                    publishedAt = it.publishedAt,
                    mate = it.mate.let {
                        // Unlike MateMapper.toMate, this sets no follower count, hashtags, like
                        // count or follow state, so those keep MateData's defaults.
                        MateData(
                            id = it.id,
                            sendbirdId = it.sendbirdId,
                            name = it.name,
                            profileImage = it.profileImage,
                            backGroundImage = it.backGroundImage,
                            description = it.description,
                            dm = it.dm,
                            createdAt = it.createdAt,
                        )
                    },
                    isLike = it.isLike,
                    isBookmark = it.isBookmark,
                    comment = it.slimcardComment?.comment?.toComment(),
                    childComment = it.slimcardComment?.childComment?.toComment(),
                    videoUrl = it.videoUrl,
                )
            )
        }
        return result
    }

}
