package app.data.entity

/**
 * password is nullable, so readers must handle an absent value.
 */
data class AuthEntity(
    val userId: Long,
    val password: String?,
    val state: Boolean,
)
