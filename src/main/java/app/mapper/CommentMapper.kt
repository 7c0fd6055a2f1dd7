/*
 * Converts a CommentResponse into CommentData with the same fields as the answer-comment mapping,
 * plus parentId and updatedAt. It leaves isBlock unset, so CommentData's default applies.
 */
package app.mapper

import ai.raltelio.dearmate.remote.model.response.CommentResponse
import app.mapper.MateMapper.toMate
import app.model2.CommentData
import app.model2.UserData
import java.sql.Date

object CommentMapper {

    /**
     * CommentResponse -> CommentData
     */
    fun CommentResponse.toComment(): CommentData = CommentData(
        user = user.let {
            // The commenter keeps only id, sendbirdId, nickname and profile image. Its createdAt
            // is always Date(0), not a value from the response.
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
        parentId = parentId,
        updatedAt = updatedAt,
        createdAt = createdAt,
        isLike = isLike,
        isUnlike = isUnlike,
        likeCount = like,
        unlikeCount = unlike,
        status = status,
        mateId = mateId,
        mateInfo = mateInfo?.toMate(),
        publisherType = publisherType,
    )

}
