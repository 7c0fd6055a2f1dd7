/*
 * Splits a user profile response into a Triple: the user's own UserData, the guestbook entries on
 * the profile as CommentData, and the nullable total. The profile fields and the response's
 * top-level mates list are folded into one UserData. Each guestbook entry is converted inline,
 * much as UserCommentMapper does, with mate info through MateMapper.toMate.
 */
package app.mapper

import ai.raltelio.dearmate.remote.model.AuthType
import ai.raltelio.dearmate.remote.model.response.UserProfileResponse
import app.mapper.MateMapper.toMate
import app.model2.CommentData
import app.model2.LoginType
import app.model2.MateData
import app.model2.UserData
import java.sql.Date

object UserProfileMapper {

    /**
     * UserProfileResponse -> Triple<UserData, ArrayList<CommentData>, total>
     */
    fun UserProfileResponse.toUserProfile(): Triple<UserData, ArrayList<CommentData>, Int?> {
        // notification is always false whatever the response holds. A null birth becomes an empty
        // string.
        val userData = profile.let {
            UserData(
                id = it.id,
                sendbirdId = it.sendbirdId,
                email = it.email,
                nickname = it.nickname,
                profileImage = it.profileImage,
                description = it.description,
                birth = it.birth ?: "",
                marketing = it.marketing,
                notification = false,
                createdAt = it.createdAt,
                type = it.type?.let {
                    // Each AuthType maps to the LoginType of the same name, and a null type stays
                    // null. The when is an expression with no else branch, so a new AuthType value
                    // will not compile until it gets a branch here.
                    when (it) {
                        AuthType.NAVER -> LoginType.NAVER
                        AuthType.KAKAO -> LoginType.KAKAO
                        AuthType.APPLE -> LoginType.APPLE
                        AuthType.EMAIL -> LoginType.EMAIL
                        AuthType.GOOGLE -> LoginType.GOOGLE
                    }
                },
                notice = it.notice,
                mates = ArrayList<MateData>().apply {
                    // The label reads mates from the response itself, not from profile or the list
                    // being filled. Each mate keeps basic fields and isFollow, and a null
                    // description becomes empty.
                    this@toUserProfile.mates.forEach { mate ->
                        add(
                            MateData(
                                id = mate.id,
                                sendbirdId = mate.sendbirdId,
                                name = mate.name,
                                profileImage = mate.profileImage,
                                backGroundImage = mate.backGroundImage,
                                description = mate.description ?: "",
                                dm = mate.dm,
                                createdAt = mate.createdAt,
                                isFollow = mate.isFollow,
                            )
                        )
                    }
                },
            )
        }
        val commentsList = ArrayList<CommentData>()
        // An entry with no commenter gives a CommentData whose user is null. isBlock is always
        // false.
        guestbooks.forEach {
            commentsList.add(
                CommentData(
                    user = it.commenter?.let { user ->
                        UserData(
                            id = user.id,
                            sendbirdId = user.sendbirdId,
                            nickname = user.nickname,
                            profileImage = user.profileImage,
                            createdAt = Date(0),
                        )
                    },
                    isLike = it.isLike,
                    isUnlike = it.isUnLike,
                    id = it.id,
                    comment = it.comment,
                    likeCount = it.like,
                    unlikeCount = it.unlike,
                    createdAt = it.createdAt,
                    isHidden = it.hidden,
                    status = it.status,
                    isBlock = false, // 기본값
                    mateId = it.mateId,
                    mateInfo = it.mateInfo?.toMate(),
                    publisherType = it.publisherType,
                )
            )
        }
        val total = total
        // total goes back unchanged, null included.
        return Triple(userData, commentsList, total)
    }

}
