package app.repository

import app.model.Comment
import app.model.CommentAction
import app.model.LoginType
import app.model.NotificationData
import app.model.User2
import app.model.UserAction
import app.model2.AuthLoginType
import app.model2.UserData
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import local.LocalDataSource
import local.UserSession
import mapper.UserMapper

/**
 * Implemented by data.UserRepositoryImpl.
 */
interface UserRepository {
    val guestbookUpdateFlow: SharedFlow<CommentAction>

    val blockUpdateFlow: SharedFlow<UserAction>

    suspend fun toggleLikeState(commentId: Int): Result<Triple<Boolean, Int, Int>>

    suspend fun toggleUnLikeState(commentId: Int): Result<Triple<Boolean, Int, Int>>

    suspend fun getGuestbookPage(page: Int, guestbookId: Long): Pair<List<Comment>, Int>

    suspend fun signIn(id: String, password: String, token: String): User2

    suspend fun clearLocalData()

    suspend fun getUserList(): List<User2>

    suspend fun getUserPushSetting(): Result<NotificationData>

    suspend fun updateNotification2(notification: NotificationData): Result<NotificationData>

    suspend fun updateGuestbook(comment: String, commentId: Int)

    suspend fun updateProfile(nickname: String, description: String)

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
