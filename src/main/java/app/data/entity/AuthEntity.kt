/*
 * Room row for table auth, keyed by userId; password may be null.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "auth")
data class AuthEntity(
    @PrimaryKey
    val userId: Long,
    val password: String?,
    val state: Boolean,
)
