// Stand-ins for the chat SDK's user restriction model (not in the copy): whether a member is muted or
// banned, why ("description") and until when ("end_at"), read from and written to the user's JSON; and the
// factory base that turns bytes back into such a user through its JSON serializer.
package app.room.member

import app.util.JsonSerializer
import app.util.getAsOrNull
import com.google.gson.JsonObject

enum class RestrictionType(val value: String) {
    MUTED("muted"),
    BANNED("banned");

    companion object {
        fun from(value: String?): RestrictionType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

class MemberMute(val description: String?, val endAt: Long, val restrictionType: RestrictionType) {
    /** Adds the restriction fields to a user's JSON. */
    fun applyToJson(json: JsonObject) {
        description?.let { json.addProperty("description", it) }
        json.addProperty("end_at", endAt)
        json.addProperty("restriction_type", restrictionType.value)
    }

    override fun toString(): String = "RestrictionInfo(description=$description, endAt=$endAt, restrictionType=$restrictionType)"

    companion object {
        /** The restriction of the given type read from a user's JSON; a missing end is -1 (no end). */
        fun create(json: JsonObject, restrictionType: RestrictionType): MemberMute =
            MemberMute(json.getAsOrNull<String>("description"), json.getAsOrNull<Long>("end_at") ?: -1L, restrictionType)
    }
}

/** Turns bytes written by serializer back into the object. */
abstract class BaseFactory<T>(val serializer: JsonSerializer<T>) {
    fun fromBytes(bytes: ByteArray?): T? = bytes?.let {
        serializer.fromJson(com.google.gson.JsonParser.parseString(String(it, Charsets.UTF_8)).asJsonObject)
    }
}
