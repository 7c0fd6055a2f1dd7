/*
 * Declares suspend calls for a user's comments, guestbook, blocks, profile, push settings,
 * password and account. Guestbook edits, blocks, push settings, comment likes and getUserProfile
 * return Result. Profile update, password change, account deletion, the nickname and e-mail checks
 * and the list lookups return bare values or Unit.
 */
package net.ellazo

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
import java.sql.Date

/**
 * The user's remote calls (implemented by app.remote.UserRemoteDataSourceImpl).
 */
interface ShippingApi {




    suspend fun likeComment(commentNo: Int): Result<Triple<Boolean, Int, Int>>
    suspend fun unlikeComment(commentNo: Int): Result<Triple<Boolean, Int, Int>>
    /**
     * Returns a comment list paired with an Int, with no Result wrapper; both page and userId are
     * required.
     */
    suspend fun getGuestbook(page: Int, userId: Long): Pair<List<CommentData>, Int>
    suspend fun setBlock(targetUserId: Long): Result<Unit>
    suspend fun updateProfile(nickname: String, profileImage: String, description: String): UserData
    suspend fun deleteAccount()
    suspend fun getBlockedUsers(): List<UserData>
    suspend fun getUserPushSetting(): Result<NotificationData>
    /**
     * Takes a NotificationData and returns the same type inside Result.
     */
    suspend fun updateNotification2(setting: NotificationData): Result<NotificationData>
    suspend fun deleteGuestbook(commentNo: Int): Result<Unit>
    suspend fun changePassword(prevPw: String, newPw: String)
    /**
     * userId is an Int here, but a Long in getGuestbook and getUserProfile.
     */
    suspend fun getUserComments(userId: Int): List<CommentData>
    /**
     * The third element is a nullable Int, so callers must handle its absence; the comments come
     * as an ArrayList rather than a List.
     */
    suspend fun getUserProfile(userId: Long): Result<Triple<UserData, ArrayList<CommentData>, Int?>>
    suspend fun checkUserNickname(nickname: String): Boolean
    suspend fun updateGuestbook(commentNo: Int, comment: String): Result<Unit>
    suspend fun setGuestbook(userId: Long, comment: String): Result<CommentData>
    suspend fun removeBlock(targetUserId: Long): Result<Unit>
    suspend fun checkUserEmail(email: String): Boolean
    suspend fun updateNotice(content: String)
}
