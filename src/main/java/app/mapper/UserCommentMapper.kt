/*
 * Converts a UserCommentResponse, whose author sits in commenter, into CommentData. It passes no
 * parentId, updatedAt or isBlock, so CommentData's defaults apply.
 */
package app.mapper

import ai.raltelio.dearmate.remote.model.response.UserCommentResponse
import app.mapper.MateMapper.toMate
import app.model2.CommentData
import app.model2.UserData
import java.sql.Date

object UserCommentMapper {

    /**
     * UserCommentResponse -> CommentData
     */
    fun UserCommentResponse.toUserComment(): CommentData = CommentData(
        user = commenter.let {
            // The commenter is read without a null check here, unlike the guestbook mapping. Its
            // createdAt is always Date(0).
            UserData(
                id = it.id,
                sendbirdId = it.sendbirdId,
                nickname = it.nickname,
                profileImage = it.profileImage,
                createdAt = Date(0),
            )
        },
        isLike = isLike,
        isUnlike = isUnLike,
        id = id,
        comment = comment,
        likeCount = like,
        unlikeCount = unlike,
        createdAt = createdAt,
        isHidden = hidden,
        status = status,
        mateId = mateId,
        mateInfo = mateInfo?.toMate(),
        publisherType = publisherType,
    )

}
