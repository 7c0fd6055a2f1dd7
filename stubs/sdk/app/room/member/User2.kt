// Stand-in for the chat SDK's User model (not in the copy): a chat user as the server sends it
// ({"user_id", "nickname", "profile_url"}), read from and written back to JSON.
package app.room.member

import client.cache.ClientContext
import com.google.gson.JsonObject

open class User2(val context: ClientContext?, json: JsonObject) {
    /**
     * Only three fields are read; the SDK's User also keeps metadata and connection status.
     */
    val userId: String = json.get("user_id")?.takeUnless { it.isJsonNull }?.asString ?: ""
    var nickname: String = json.get("nickname")?.takeUnless { it.isJsonNull }?.asString ?: ""
    var profileUrl: String = json.get("profile_url")?.takeUnless { it.isJsonNull }?.asString ?: ""

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)
    }

    override fun equals(other: Any?): Boolean = other is User2 && other.userId == userId

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "User(userId='$userId', nickname='$nickname', profileUrl='$profileUrl')"
}
