/*
 * Implements AuthRepository by sending account actions to AccountApi and keeping a local session
 * record in UserLocalSource. Login, social login and registration each call the remote source,
 * write a session locally only on success, then map the remote user to User2 through
 * UserMapper.toDto. Because the session write happens in onSuccess, a failed Result skips it and
 * is passed through still failed. observeUser exposes the stored session as Auth values.
 */
package data

import app.local.UserLocalSource
import app.model.Auth
import app.model.LoginType
import app.model.User2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import mapper.UserMapper
import app.model2.LoginType as AccountType
import net.ellazo.AccountApi
import app.repository.AuthRepository

class AuthRepositoryImpl(
    private val remoteSource: AccountApi,
    private val localSource: UserLocalSource
) : AuthRepository {

    override suspend fun updateProfile(email: String, codeToken: String, password: String) {
        remoteSource.updateProfile(email, codeToken, password)
    }
    override suspend fun login(
        email: String,
        password: String
    ): Result<User2> {
        // first() reads only the current stored value for this id. If a local record exists, its
        // password and state are saved again, with a null state stored as false. If there is none,
        // a new session is saved with no password and state false. The mapping to User2 runs after
        // this write.
        return remoteSource.fetchAccount(email, password)
            .onSuccess { user->
                localSource.observeUser(user.id).first().let { currentUser ->
                    currentUser?.let { localSource.saveSession(it.userId, it.password, it.state ?: false) } ?: localSource.saveSession(user.id, null, false)
                }
            }
            .map { UserMapper.toDto(it) }
    }

    /**
     * Only the server is called here; the local session is left as it is.
     */
    override suspend fun logout() {
        // 서버에 로그아웃 요청
        remoteSource.logout()
    }

    override suspend fun socialLogin(token: String, accountType: LoginType): Result<User2> {
        // Converts each LoginType to the same-named AccountType. The when is exhaustive, so a new
        // LoginType must be added here and in register.
        val type = when (accountType) {
            LoginType.EMAIL -> AccountType.EMAIL
            LoginType.APPLE -> AccountType.APPLE
            LoginType.GOOGLE -> AccountType.GOOGLE
            LoginType.KAKAO -> AccountType.KAKAO
            LoginType.NAVER -> AccountType.NAVER
        }
        // Uses the same session handling as login: it keeps any stored password and state for the
        // returned user id.
        return remoteSource.changePassword(token, type)
            .onSuccess { user->
                localSource.observeUser(user.id).first().let { currentUser ->
                    currentUser?.let { localSource.saveSession(it.userId, it.password, it.state ?: false) } ?: localSource.saveSession(user.id, null, false)
                }
            }
            .map { UserMapper.toDto(it) }

    }
    override suspend fun register(
        email: String,
        password: String?,
        token: String?,
        accountType: LoginType,
        marketing: Boolean,
        nickname: String?,
        profileImage: String?,
        birth: String?,
        description: String?
    ): Result<User2> {
        val type = when (accountType) {
            LoginType.EMAIL -> AccountType.EMAIL
            LoginType.APPLE -> AccountType.APPLE
            LoginType.GOOGLE -> AccountType.GOOGLE
            LoginType.KAKAO -> AccountType.KAKAO
            LoginType.NAVER -> AccountType.NAVER
        }
        return remoteSource.registerAccount(
            email = email,
            password = password,
            token = token,
            from = type,
            marketingAgreed = marketing,
            nickname = nickname,
            profileImage = profileImage,
            birth = birth,
            description = description
        ).onSuccess {
            val user = it
            // Registration always saves a fresh session with no password and state false, and does
            // not read any stored record.
            localSource.saveSession(user.id, null, false)
        }.map { UserMapper.toDto(it) }
    }
    override suspend fun saveSession(userId: Long, password: String?, state: Boolean) {
        localSource.saveSession(userId, password, state)
    }
    /**
     * Returns a live flow that emits null while no local record exists for this id.
     */
    override fun observeUser(accountId: Long): Flow<Auth?> {
        // the account's screen lock, as the screens see it
        return localSource.observeUser(accountId).map { it?.let { Auth(it.userId, it.password, it.state) } }

    }


}
