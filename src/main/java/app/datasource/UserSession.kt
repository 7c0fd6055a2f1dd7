/*
 * The two one-time flags can only be turned off: there is no call that sets them back. The user id
 * stream is nullable until an id is saved; FetchAuthUseCase filters those nulls out. clearAll
 * wipes everything at once.
 */
package app.datasource

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session kept on the device: the user id, the session cookie and two one-time
 * flags. Implemented by app.local.SessionLocalDataSource.
 */
interface UserSession {
    fun observeFirstLaunch(): Flow<Boolean>

    fun observeTiramisuNotification(): Flow<Boolean>

    suspend fun disableTiramisuNotification()

    suspend fun markNotFirstLaunch()

    suspend fun getAccessToken(): String?

    suspend fun updateAccessToken(accessToken: String)

    fun observeUserId(): Flow<Long?>

    suspend fun saveUserId(userId: Long)

    suspend fun clearAll()
}
