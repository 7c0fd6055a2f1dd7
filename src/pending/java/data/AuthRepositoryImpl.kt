package data

import app.model.LoginType
import app.model.User2
import app.model2.AccountType
import kotlinx.coroutines.flow.first
import local.UserLocalSource
import mapper.toDomain
import net.ellazo.AccountApi
import app.repository.AuthRepository

class AuthRepositoryImpl(
    private val remoteSource: AccountApi,
    private val localSource: UserLocalSource
) : AuthRepository {

    override suspend fun updateProfile(imagePath:String?, imageUrl:String?, nickName: String) {
        remoteSource.updateProfile(imagePath, imageUrl, nickName)
    }
    override suspend fun login(
        email: String,
        password: String
    ): Result<User2> {
        // On success, reuses the stored session if this account is already known locally (a null
        // state becomes false); otherwise starts one with no password and state false. A failure
        // passes through and nothing is saved.
        return remoteSource.fetchAccount(email, password)
            .onSuccess { user->
                localSource.observeUser(user.id).first().let { currentUser ->
                    currentUser?.let { localSource.saveSession(it.userId, it.password, it.state ?: false) } ?: localSource.saveSession(user.id, null, false)
                }
            }
            .map { it.toDomain() }
    }

    /**
     * Only the server is called. The local session is left as it is.
     */
    override suspend fun logout() {
        // 서버에 로그아웃 요청
        remoteSource.logout()
    }

    override suspend fun socialLogin(token: String, accountType: LoginType): Result<User2> {
        // There is no else branch, so a new LoginType will not compile until it is mapped here.
        val type = when (accountType) {
            LoginType.EMAIL -> AccountType.EMAIL
            LoginType.APPLE -> AccountType.APPLE
            LoginType.GOOGLE -> AccountType.GOOGLE
            LoginType.KAKAO -> AccountType.KAKAO
            LoginType.NAVER -> AccountType.NAVER
        }
        // The session handling matches login and is keyed by the id the server returns.
        return remoteSource.changePassword(token, type)
            .onSuccess { user->
                localSource.observeUser(user.id).first().let { currentUser ->
                    currentUser?.let { localSource.saveSession(it.userId, it.password, it.state ?: false) } ?: localSource.saveSession(user.id, null, false)
                }
            }
            .map { it.toDomain() }

    }
    override suspend fun register(
        email: String,
        password: String?,
        nickName: String,
        accountType: LoginType,
        agePermission: Boolean,
        adsPermission: String,
        nickNamePermission: String,
        profilePermission: String,
        temporaryId: String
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
            nickName = nickName,
            accountType = type,
            agePermission = agePermission,
            adsPermission = adsPermission,
            nickNamePermission = nickNamePermission,
            profilePermission = profilePermission,
            temporaryId = temporaryId
        ).onSuccess {
            val user = it
            // Registration always starts a fresh session and ignores any stored password or state.
            localSource.saveSession(user.id, null, false)
        }.map { it.toDomain() }
    }
    override suspend fun saveSession(userId: Long, password: String?, state: Boolean) {
        localSource.saveSession(userId, password, state)
    }
    override fun observeUser(accountId: Long): MappedFlow {
        // the local user flow, bound to the requested account id
        return MappedFlow(localSource.observeUser(accountId), accountId)

    }


}
