/*
 * Holds a user's profile, settings, login type and optional mates, with the creation time as a
 * java.sql.Date.
 */
package app.model2

import java.sql.Date

data class UserData(
    val id: Long,
    val sendbirdId: String,
    val email: String,
    val nickname: String,
    val profileImage: String?,
    val description: String?,
    val birth: String,
    val marketing: Boolean,
    val notification: Boolean,
    val createdAt: Date,
    val type: LoginType?,
    val notice: String?,
    val mates: List<MateData>?
) {
    /**
     * Builds a profile-only user: email, description and birth become empty strings, both flags
     * false, and type and mates null.
     */
    constructor(
        id: Long,
        sendbirdId: String,
        nickname: String,
        profileImage: String?,
        createdAt: Date,
        notice: String? = null
    ) : this(id, sendbirdId, "", nickname, profileImage, "", "", false, false, createdAt, null, notice, null)
}
