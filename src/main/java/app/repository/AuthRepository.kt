/*
 * Contract for account operations: email and social login, registration, logout, and a profile
 * update taking an email, code token and password. The login and registration calls report failure
 * through Result. saveSession stores a password and state under a user id. observeUser streams an
 * Auth, or null, for an account id.
 */
package app.repository

import app.model.Auth
import app.model.LoginType
import app.model.User2
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by data.AuthRepositoryImpl.
 */
interface AuthRepository {
    suspend fun updateProfile(email: String, codeToken: String, password: String)
    suspend fun login(email: String, password: String): Result<User2>
    suspend fun logout()
    suspend fun socialLogin(token: String, accountType: LoginType): Result<User2>
    suspend fun register(email: String, password: String?, token: String?, accountType: LoginType, marketing: Boolean, nickname: String?, profileImage: String?, birth: String?, description: String?): Result<User2>
    suspend fun saveSession(userId: Long, password: String?, state: Boolean)
    fun observeUser(accountId: Long): Flow<Auth?>
}
