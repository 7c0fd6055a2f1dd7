/*
 * Room row for table channel, keyed by url; timeStamp and message may be null.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel")
data class ChannelEntity(
    @PrimaryKey
    val url: String,
    val timeStamp: Long?,
    val message: String?
)
