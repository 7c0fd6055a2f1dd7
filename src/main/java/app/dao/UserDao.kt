/*
 * Reads a user together with its mates as one Room Flow; the transaction makes the user row and
 * its related mate rows come from one consistent read. A missing id emits null; insert replaces
 * conflicts.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.UserEntity
import app.data.entity.UserWithMatesEntity
import kotlinx.coroutines.flow.Flow

/**
 * The user table, read together with the user's mates. Implemented by UserDaoImpl.
 */
@Dao
interface UserDao {
    @Transaction
    @Query("SELECT * FROM user WHERE user.id = ?")
    fun observeUser(userId: Long): Flow<UserWithMatesEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userEntity: UserEntity)
}
