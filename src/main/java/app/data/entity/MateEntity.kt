/*
 * Room row for table mate; the composite key of id and userId lets the same mate id appear once
 * per user.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.sql.Date

@Entity(tableName = "mate", primaryKeys = ["id", "userId"])
data class MateEntity(
    @ColumnInfo(name = "id")
    val mateId: Int,
    val userId: Long,
    val sendbirdId: String,
    val name: String,
    val profileImage: String,
    val backGroundImage: String,
    val description: String,
    val dm: Int,
    val createdAt: Date,
    val followerCount: Int,
    val likeCount: Int,
    val isFollow: Boolean,
)
