/*
 * Pairs a user row with every mate row whose userId equals the user's id column.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class UserWithMatesEntity(
    @Embedded
    val user: UserEntity,
    @Relation(parentColumn = "id", entityColumn = "userId")
    val mates: List<MateEntity>
)
