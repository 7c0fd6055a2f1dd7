/*
 * The follow flag changes only on a row matching both user id and mate id; no match changes
 * nothing and creates no row. Batch insert replaces conflicting rows.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.MateEntity

/**
 * The mate table: the mates a user follows. Implemented by MateDaoImpl.
 */
@Dao
interface MateDao {
    @Query("UPDATE mate SET isFollow = :isFollow WHERE mate.userId = :userId AND mate.id = :mateId ")
    suspend fun updateFollow(userId: Long, mateId: Int, isFollow: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMates(mateEntities: ArrayList<MateEntity>)
}
