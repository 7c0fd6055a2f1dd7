/*
 * Implements ShippingApi by calling UserApi for comment likes, guestbooks, blocking, profile,
 * account, push settings, password and notice requests, then converting responses into app models
 * such as CommentData, UserData and NotificationData. Methods fall into three error styles: some
 * wrap any Throwable in Result.failure, some rethrow failures through toApiException with
 * status-specific messages, and the rest let exceptions from UserApi propagate unchanged. The only
 * state is the injected api.
 */
package app.remote

import app.mapper.MateMapper.toMate

import app.mapper.UserProfileMapper.toUserProfile

import app.mapper.UserCommentMapper.toUserComment

import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.NoticeRequest
import ai.raltelio.dearmate.remote.model.request.NotificationRequest
import ai.raltelio.dearmate.remote.model.request.ProfileRequest
import ai.raltelio.dearmate.remote.model.request.UpdatePasswordRequest
import ai.raltelio.dearmate.remote.model.request.UserNotification2RequestResponse
import ai.raltelio.dearmate.remote.model.response.UserCommentListResponse

import app.binding.validation.toApiException
import app.binding.validation.toUserData
import app.mapper.MateMapper
import app.mapper.UserCommentMapper
import app.mapper.UserProfileMapper
import app.model.NotificationData
import app.model2.CommentData
import app.model2.UserData
import api.UserApi
import net.ellazo.ShippingApi

import java.sql.Date

class UserRemoteDataSourceImpl(
    private val api: UserApi
) : ShippingApi {

    /**
     * Reports the like as applied when response.result is non-null, and passes the server's like
     * and unlike counts through, for example Triple(true, 5, 1).
     */
    override suspend fun likeComment(commentNo: Int): Result<Triple<Boolean, Int, Int>> {
        return try {
            val response = api.likeCommentV2(commentNo, CommentLikeType(type = CommentLikeType.LikeType.LIKE))
            val isLiked = response.result != null
            Result.success(Triple(isLiked, response.likeCnt, response.unLikeCnt))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Uses the same likeCommentV2 endpoint as likeComment, differing only in sending the UNLIKE
     * type. The Boolean is again true only when response.result is non-null.
     */
    override suspend fun unlikeComment(commentNo: Int): Result<Triple<Boolean, Int, Int>> {
        return try {
            val response = api.likeCommentV2(commentNo, CommentLikeType(type = CommentLikeType.LikeType.UNLIKE))
            val isUnliked = response.result != null
            Result.success(Triple(isUnliked, response.likeCnt, response.unLikeCnt))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Requests up to 1000 comments for the given page and destructures the response into the
     * comment list and the total count. Exceptions from the call are not caught here.
     */
    override suspend fun getGuestbook(page: Int, userId: Long): Pair<List<CommentData>, Int> {
        val (comments, totalCount) = api.getGuestbook(userId, page, 1000)
        // A comment with a null commenter gets a null author. Otherwise the author is a
        // six-argument UserData filled with Date(0L) and an empty string for the fields the
        // comment does not carry. Several CommentData slots are set to null or false because the
        // guestbook response does not supply them.
        val list = comments.map { comment ->
            CommentData(
                comment.commenter?.let { commenter ->
                    UserData(
                        commenter.id,
                        commenter.sendbirdId,
                        commenter.nickname,
                        commenter.profileImage,
                        Date(0L),
                        ""
                    )
                },
                comment.id,
                comment.comment,
                comment.hidden,
                null,
                null,
                comment.createdAt,
                comment.isLike,
                comment.isUnLike,
                comment.like,
                comment.unlike,
                false,
                comment.status,
                comment.mateId,
                comment.mateInfo?.let { it.toMate() },
                comment.publisherType,
                null,
                null,
                null
            )
        }
        return Pair(list, totalCount)
    }

    /**
     * A failure is rethrown as the mapped exception for status 400 or 409. The returned Result is
     * therefore only ever a success, and callers see failures as thrown exceptions.
     */
    override suspend fun setBlock(targetUserId: Long): Result<Unit> {
        return runCatching<Unit> { api.blockUser(targetUserId) }
            .onFailure { throw it.toApiException(mapOf(400 to "본인은 차단할 수 없습니다.", 409 to "이미 차단 되었습니다.")) }
    }

    override suspend fun updateProfile(nickname: String, profileImage: String, description: String): UserData {
        // Sends all three fields in one request and maps the returned user with toUserData.
        val response = api.updateProfile(ProfileRequest(nickname = nickname, profileImage = profileImage, description = description))
        return response.toUserData()
    }

    override suspend fun deleteAccount() {
        api.deleteAccount()
    }

    /**
     * Builds each blocked user with the thirteen-argument UserData form, filling the fields the
     * blocked-user response lacks with constants such as "", false, null and Date(0L).
     */
    override suspend fun getBlockedUsers(): List<UserData> {
        val response = api.getBlockedUsers()
        return response.data.map { user ->
            UserData(
                user.id,
                user.sendbirdId,
                "",
                user.nickname,
                user.profileImage,
                null,
                "",
                false,
                false,
                Date(0L),
                null,
                null,
                null
            )
        }
    }

    /**
     * Maps the four server flags one-to-one into NotificationData. Any failure is returned as
     * Result.failure rather than thrown.
     */
    override suspend fun getUserPushSetting(): Result<NotificationData> {
        return try {
            val response = api.getPushSetting()
            Result.success(
                NotificationData(
                    isDm = response.dmNotification,
                    isActivity = response.activityNotification,
                    isAnnouncement = response.announcementNotification,
                    isMarketing = response.marketing
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Splits the setting into a nested NotificationRequest for dm, activity and announcement, with
     * marketing kept at the top level. On success it returns the caller's own setting, not data
     * read back from the server.
     */
    override suspend fun updateNotification2(setting: NotificationData): Result<NotificationData> {
        return try {
            val response = UserNotification2RequestResponse(
                notification = NotificationRequest(
                    dm = setting.isDm,
                    activity = setting.isActivity,
                    announcement = setting.isAnnouncement
                ),
                marketing = setting.isMarketing
            )
            api.updateNotificationSettings(response)
            Result.success(setting)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun deleteGuestbook(commentNo: Int): Result<Unit> {
        return try {
            api.deleteUserComment(commentNo)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The onFailure block rethrows with a 403-specific message, so the trailing getOrThrow only
     * ever returns Unit.
     */
    override suspend fun changePassword(prevPw: String, newPw: String) {
        runCatching<Unit> { api.updatePassword(UpdatePasswordRequest(prevPw, newPw)) }
            .onFailure { th ->
                throw th.toApiException(mapOf(403 to "기존 비밀번호가 잘못되었습니다. 확인 후 다시 시도해주세요."))
            }
            .getOrThrow()
    }

    /**
     * Fetches up to 1000 comments with no paging. Unlike getGuestbook, the author is never null,
     * contentId is filled, and the mate id comes from mateInfo?.id, giving null when mateInfo is
     * absent.
     */
    override suspend fun getUserComments(userId: Int): List<CommentData> {
        val response: UserCommentListResponse = api.getUserComments(userId, 1000)
        return response.data.map { userComment ->
            CommentData(
                UserData(
                    userComment.user.id,
                    userComment.user.sendbirdId,
                    userComment.user.nickname,
                    userComment.user.profileImage,
                    Date(0L),
                    ""
                ),
                userComment.id,
                userComment.comment,
                userComment.hidden,
                userComment.contentId,
                null,
                userComment.createdAt,
                userComment.isLike,
                userComment.isUnLike,
                userComment.like,
                userComment.unlike,
                false,
                userComment.status,
                userComment.mateInfo?.id,
                userComment.mateInfo?.let { it.toMate() },
                userComment.publisherType,
                null,
                null,
                null
            )
        }
    }

    /**
     * toUserProfile turns the response into the user, that user's comments and an optional Int. A
     * failure is rethrown with a 403 message, so only success is returned.
     */
    override suspend fun getUserProfile(userId: Long): Result<Triple<UserData, ArrayList<CommentData>, Int?>> {
        return runCatching { (api.getUserProfile(userId)).toUserProfile() }
            .onFailure { throw it.toApiException(mapOf(403 to "접근이 불가한 사용자입니다.")) }
    }

    /**
     * Returns the server's availability flag directly, and exceptions propagate to the caller.
     */
    override suspend fun checkUserNickname(nickname: String): Boolean {
        val response = api.checkNickname(nickname)
        return response.isAvailable
    }

    /**
     * Passes the text before the comment number, matching UserApi.updateGuestbook's parameter
     * order.
     */
    override suspend fun updateGuestbook(commentNo: Int, comment: String): Result<Unit> {
        return try {
            api.updateGuestbook(comment, commentNo)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Converts the created comment with toUserComment. Any failure is rethrown with the 404
     * message, so the Result is only a success.
     */
    override suspend fun setGuestbook(userId: Long, comment: String): Result<CommentData> {
        return runCatching { (api.createUserComment(userId, comment)).toUserComment() }
            .onFailure { throw it.toApiException(mapOf(404 to "방명록이 없거나 내가 작성한 댓글이 아닙니다.")) }
    }

    override suspend fun removeBlock(targetUserId: Long): Result<Unit> {
        return try {
            api.unblockUser(targetUserId)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Behaves like checkUserNickname but for email: returns isAvailable, with no error handling.
     */
    override suspend fun checkUserEmail(email: String): Boolean {
        val response = api.checkEmail(email)
        return response.isAvailable
    }

    /**
     * Wraps the content in a NoticeRequest, and any error propagates.
     */
    override suspend fun updateNotice(content: String) {
        api.updateNotice(NoticeRequest(content))
    }
}
