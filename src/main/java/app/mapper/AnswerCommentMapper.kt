/*
 * Converts one answer-comment response into CommentData. It builds the commenter inline as a
 * UserData and passes any mate info through MateMapper.toMate.
 */
package app.mapper

import ai.raltelio.dearmate.remote.model.response.AnswerCommentResponse
import app.mapper.MateMapper.toMate
import app.model2.CommentData
import app.model2.UserData
import java.sql.Date

object AnswerCommentMapper {

    /**
     * AnswerCommentResponse -> CommentData
     */
    fun AnswerCommentResponse.toAnswerComment(): CommentData = CommentData(
        user = user.let {
            // Only four user fields are copied. Every commenter built here gets createdAt Date(0),
            // which is epoch millisecond zero.
            UserData(
                id = it.id,
                sendbirdId = it.sendbirdId,
                nickname = it.nickname,
                profileImage = it.profileImage,
                createdAt = Date(0),
            )
        },
        id = id,
        comment = comment,
        isHidden = hidden,
        createdAt = createdAt,
        isLike = isLike,
        isUnlike = isUnLike,
        likeCount = like,
        unlikeCount = unlike,
        isBlock = isBlocked,
        status = status,
        mateId = mateId,
        mateInfo = mateInfo?.toMate(),
        publisherType = publisherType,
    )

}
