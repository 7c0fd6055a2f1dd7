/*
 * Implements the user repository by forwarding most calls to the remote API and converting its
 * results to app models, while keeping the signed-in user's record in local storage. Guestbook
 * edits, deletions and inserts, and block and unblock calls, are announced on two shared flows
 * once the remote call succeeds, so screens can patch their lists without refetching. The current
 * user is found by following the session's user id into the local store. updateNotice and
 * observeSession both read through that chain, and signIn, updateNotice and updateUser write the
 * record it reads.
 */
package data

import app.model.Comment
import app.model.CommentAction
import app.model.LoginType
import app.model.NotificationData
import app.model.User2
import app.model.UserAction
import app.model2.LoginType as AuthLoginType
import app.model2.UserData
import mapper.toPersistenceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.datasource.LocalDataSource
import app.datasource.UserSession
import mapper.UserMapper
import net.ellazo.ShippingApi
import app.repository.UserRepository

class UserRepositoryImpl(
    private val remote: ShippingApi,
    private val local: LocalDataSource,
    private val session: UserSession,
) : UserRepository {

    /**
     * Created with default settings, so there is no replay and no extra buffer. Subscribers that
     * start collecting later miss earlier actions, and emit waits until every current subscriber
     * has taken the value.
     */
    private val guestbookUpdates = MutableSharedFlow<CommentAction>()
    override val guestbookUpdateFlow: SharedFlow<CommentAction> = guestbookUpdates.asSharedFlow()

    private val blockUpdates = MutableSharedFlow<UserAction>()
    override val blockUpdateFlow: SharedFlow<UserAction> = blockUpdates.asSharedFlow()

    override suspend fun toggleLikeState(commentId: Int): Result<Triple<Boolean, Int, Int>> {
        return remote.likeComment(commentId)
    }

    override suspend fun toggleUnLikeState(commentId: Int): Result<Triple<Boolean, Int, Int>> {
        return remote.unlikeComment(commentId)
    }

    override suspend fun getGuestbookPage(page: Int, guestbookId: Long): Pair<List<Comment>, Int> {
        val result = remote.getGuestbook(page, guestbookId)
        // Each comment is mapped to the persistence model, and the second value is passed through
        // unchanged.
        return result.first.map { it.toPersistenceModel() } to result.second
    }

    override suspend fun signIn(nickname: String, profileImage: String, description: String): User2 {
        // The local record is written from what the server returned, so observeSession then emits
        // the server's copy of the profile.
        val user = remote.updateProfile(nickname, profileImage, description)
        local.upsertUser(user)
        return UserMapper.toDto(user)
    }

    override suspend fun clearLocalData() {
        remote.deleteAccount()
    }

    override suspend fun getUserList(): List<User2> {
        return remote.getBlockedUsers().map { UserMapper.toDto(it) }
    }

    override suspend fun getUserPushSetting(): Result<NotificationData> {
        return remote.getUserPushSetting()
    }

    override suspend fun updateNotification2(notification: NotificationData): Result<NotificationData> {
        return remote.updateNotification2(notification)
    }

    override suspend fun updateGuestbook(comment: String, commentId: Int) {
        // onSuccess runs before getOrThrow, so the Modify event goes out only when the server
        // accepted the edit. On failure the exception is rethrown and no event is emitted.
        remote.updateGuestbook(commentId, comment)
            .onSuccess { guestbookUpdates.emit(CommentAction.Modify(commentId, comment)) }
            .getOrThrow()
    }

    override suspend fun updateProfile(prevPw: String, newPw: String) {
        remote.changePassword(prevPw, newPw)
    }

    override suspend fun getUserDetail(userId: Long): Triple<User2, List<Comment>, Int> {
        // A failed profile call is rethrown here. A null third value becomes 0 in the returned
        // triple.
        val detail = remote.getUserProfile(userId).getOrThrow()
        return Triple(
            UserMapper.toDto(detail.first),
            detail.second.map { it.toPersistenceModel() },
            detail.third ?: 0
        )
    }

    override suspend fun checkNickname(nickname: String): Boolean {
        return remote.checkUserNickname(nickname)
    }

    override suspend fun deleteGuestbook(commentId: Int, userId: Long) {
        remote.deleteGuestbook(commentId)
            .onSuccess { guestbookUpdates.emit(CommentAction.Delete(commentId, userId)) }
            .getOrThrow()
    }

    override suspend fun removeBlock(userId: Long) {
        remote.removeBlock(userId)
            .onSuccess { blockUpdates.emit(UserAction.RemoveUser(userId)) }
            .getOrThrow()
    }

    /**
     * first() suspends until the session reports a non-null id and the local store answers for it.
     * If no stored user exists for that id, the method returns without calling the server.
     */
    override suspend fun updateNotice(notice: String) {
        // Current user of the session, read from local storage
        val user = session.observeUserId().filterNotNull().flatMapLatest {
            local.getUserById(it)
        }.first() ?: return
        // The server is called before the local write, so the local record changes only after this
        // call returns. Every field is copied from the stored user except notice.
        remote.updateNotice(notice)
        local.upsertUser(
            UserData(
                id = user.id,
                sendbirdId = user.sendbirdId,
                email = user.email,
                profileImage = user.profileImage,
                nickname = user.nickname,
                notice = notice,
                description = user.description,
                birth = user.birth,
                createdAt = user.createdAt,
                marketing = user.marketing,
                type = user.type,
                mates = user.mates,
                notification = user.notification
            )
        )
    }

    override suspend fun setGuestbook(userId: Long, content: String): Comment {
        val result = remote.setGuestbook(userId, content)
        val comment = result.getOrThrow().toPersistenceModel()
        // The Insert event is emitted after getOrThrow, so it fires only for a comment the server
        // actually created. It carries the mapped comment that is also returned.
        guestbookUpdates.emit(CommentAction.Insert(userId, comment))
        return comment
    }

    override fun observeSession(): Flow<User2?> {
        // Null ids are filtered out, so a signed-out session emits nothing rather than null. A
        // null user is emitted only when the store has no record for the id. flatMapLatest drops
        // the previous lookup whenever the id changes.
        return session.observeUserId().filterNotNull().flatMapLatest {
            local.getUserById(it)
        }.map { it?.let(UserMapper::toDto) }
    }

    override suspend fun checkEmailExists(email: String): Boolean {
        return remote.checkUserEmail(email)
    }

    override suspend fun getBlockedUsers(page: Int): List<Comment> {
        return remote.getUserComments(page).map { it.toPersistenceModel() }
    }

    override suspend fun setBlock(userId: Long) {
        // As with removeBlock, the AddUser event is emitted only on success, and any failure is
        // rethrown to the caller.
        remote.setBlock(userId)
            .onSuccess { blockUpdates.emit(UserAction.AddUser(userId)) }
            .getOrThrow()
    }

    /**
     * This overwrites the whole local record from the given model. mates is always stored as an
     * empty list, so any mates held before are replaced.
     */
    override suspend fun updateUser(user: User2) {
        local.upsertUser(
            UserData(
                id = user.userId,
                sendbirdId = user.sendbirdId,
                email = user.email,
                profileImage = user.profileImage,
                nickname = user.nickname,
                notice = user.notice,
                description = user.description,
                birth = user.birth,
                createdAt = user.createdAt,
                marketing = user.marketing,
                type = when (user.type) {
                    // Each app login type maps to the same-named auth type, and null stays null.
                    // Because this when is an expression, adding a LoginType constant stops it
                    // compiling until that constant is mapped here.
                    LoginType.APPLE -> AuthLoginType.APPLE
                    LoginType.EMAIL -> AuthLoginType.EMAIL
                    LoginType.GOOGLE -> AuthLoginType.GOOGLE
                    LoginType.KAKAO -> AuthLoginType.KAKAO
                    LoginType.NAVER -> AuthLoginType.NAVER
                    null -> null
                },
                mates = emptyList(),
                notification = user.notification
            )
        )
    }
}
