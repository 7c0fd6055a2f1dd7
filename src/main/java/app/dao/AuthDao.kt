/*
 * Reads one user's row as a Room Flow, which emits null when no row exists and emits again after
 * the table changes; inserting replaces any conflicting row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.AuthEntity
import kotlinx.coroutines.flow.Flow

/**
 * The auth table: each account's screen-lock PIN and whether the lock is on. Implemented by
 * AuthDaoImpl.
 */
@Dao
interface AuthDao {
    @Query("SELECT * FROM auth WHERE auth.userId = ?")
    fun observeAuth(userId: Long): Flow<AuthEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuth(auth: AuthEntity)
}
