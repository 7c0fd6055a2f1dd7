/*
 * Contract for the signed-in user and other users. It covers session, profile and nickname checks,
 * blocks, push settings, the guestbook with its notice, likes and paging, and clearing local data.
 * Guestbook and block changes are broadcast as SharedFlows.
 */
package app.repository

import app.model.Comment
import app.model.CommentAction
import app.model.NotificationData
import app.model.User2
import app.model.UserAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Implemented by data.UserRepositoryImpl.
 */
interface UserRepository {
    val guestbookUpdateFlow: SharedFlow<CommentAction>
    val blockUpdateFlow: SharedFlow<UserAction>
    /**
     * Result wraps a Triple; CommentLikeUseCase unwraps it with getOrThrow and reads it as the new
     * flag, like count and unlike count.
     */
    suspend fun toggleLikeState(commentId: Int): Result<Triple<Boolean, Int, Int>>
    suspend fun toggleUnLikeState(commentId: Int): Result<Triple<Boolean, Int, Int>>
    /**
     * Returns a page of comments paired with an Int, from one call.
     */
    suspend fun getGuestbookPage(page: Int, guestbookId: Long): Pair<List<Comment>, Int>
    suspend fun signIn(nickname: String, profileImage: String, description: String): User2
    suspend fun clearLocalData()
    suspend fun getUserList(): List<User2>
    suspend fun getUserPushSetting(): Result<NotificationData>
    suspend fun updateNotification2(notification: NotificationData): Result<NotificationData>
    suspend fun updateGuestbook(comment: String, commentId: Int)
    suspend fun updateProfile(prevPw: String, newPw: String)
    /**
     * Returns the user, their comments and an Int together in one Triple.
     */
    suspend fun getUserDetail(userId: Long): Triple<User2, List<Comment>, Int>
    suspend fun checkNickname(nickname: String): Boolean
    suspend fun deleteGuestbook(commentId: Int, userId: Long)
    suspend fun removeBlock(userId: Long)
    suspend fun updateNotice(notice: String)
    suspend fun setGuestbook(userId: Long, content: String): Comment
    fun observeSession(): Flow<User2?>
    suspend fun checkEmailExists(email: String): Boolean
    suspend fun getBlockedUsers(page: Int): List<Comment>
    suspend fun setBlock(userId: Long)
    suspend fun updateUser(user: User2)
}
