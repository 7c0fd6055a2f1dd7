package app.repository

import app.model.LoginType
import app.model.User2
import app.model2.AccountType
import kotlinx.coroutines.flow.first
import local.UserLocalSource
import mapper.toDomain

/**
 * Implemented by data.AuthRepositoryImpl.
 */
interface AuthRepository {
    suspend fun updateProfile(imagePath:String?, imageUrl:String?, nickName: String)

    suspend fun login( email: String, password: String ): Result<User2>

    suspend fun logout()

    suspend fun socialLogin(token: String, accountType: LoginType): Result<User2>

    suspend fun register( email: String, password: String?, nickName: String, accountType: LoginType, agePermission: Boolean, adsPermission: String, nickNamePermission: String, profilePermission: String, temporaryId: String ): Result<User2>

    suspend fun saveSession(userId: Long, password: String?, state: Boolean)

    fun observeUser(accountId: Long): MappedFlow
}
