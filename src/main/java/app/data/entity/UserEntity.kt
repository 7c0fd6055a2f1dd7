/*
 * Room row for table user; profileImage, description and notice may be null, other fields are
 * required.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.sql.Date

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val userId: Long,
    val sendbirdId: String,
    val email: String,
    val type: Int,
    val nickname: String,
    val profileImage: String?,
    val description: String?,
    val birth: String,
    val marketing: Boolean,
    val notification: Boolean,
    val createdAt: Date,
    val notice: String?
)
