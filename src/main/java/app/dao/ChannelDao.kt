/*
 * Rows are looked up and deleted by url. A missing row reads as null, and deleting a url with no
 * row changes nothing. Inserting replaces any row that conflicts on a key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.ChannelEntity

/**
 * The channel table: what each chat room last kept (time stamp, unsent message). Implemented by
 * ChannelDaoImpl.
 */
@Dao
interface ChannelDao {
    @Query("SELECT * FROM channel WHERE channel.url = ?")
    suspend fun getChannel(url: String): ChannelEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannel(channel: ChannelEntity)

    @Query("DELETE FROM channel WHERE channel.url =?")
    suspend fun deleteChannel(url: String)
}
