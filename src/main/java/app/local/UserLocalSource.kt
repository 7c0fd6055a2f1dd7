/*
 * Wraps AuthDao: observeUser streams the AuthEntity for a user id, and saveSession inserts that
 * user's password and state as one entity.
 */
package app.local

import app.dao.AuthDao
import app.data.entity.AuthEntity
import kotlinx.coroutines.flow.Flow

/**
 * The screen lock of each account kept on the device (Room table auth): its PIN and whether the
 * lock is on.
 */
class UserLocalSource(
    private val authDao: AuthDao
) {
    fun observeUser(userId: Long): Flow<AuthEntity?> = authDao.observeAuth(userId)

    suspend fun saveSession(userId: Long, password: String?, state: Boolean) {
        authDao.insertAuth(AuthEntity(userId, password, state))
    }
}
