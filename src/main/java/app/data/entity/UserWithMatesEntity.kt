package app.data.entity

/**
 * Groups one user with a list of mates, which may be empty.
 */
data class UserWithMatesEntity(
    val user: UserEntity,
    val mates: List<MateEntity>
)
