/*
 * Reading returns a stream that may emit null for an unknown id; writing is a suspend call.
 */
package app.datasource

import app.model2.UserData
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user kept on the device (Room). Implemented by app.local.UserDataSource.
 */
interface LocalDataSource {
    fun getUserById(id: Long): Flow<UserData?>

    suspend fun upsertUser(userData: UserData)
}
