// Stand-in for the chat SDK's Member model (not in the copy): a user inside a group channel, with its
// membership state ({"state": "joined" | "invited" | ...}).
package app.room.member

import client.cache.ClientContext
import com.google.gson.JsonObject

open class RoomMember(context: ClientContext?, json: JsonObject) : User2(context, json) {
    /**
     * Only state is read; the SDK's Member also has role.
     */
    var memberState: MemberState = MemberState.fromValue(
        json.get("state")?.takeUnless { it.isJsonNull }?.asString, MemberState.JOINED
    )

    override fun toJson(): JsonObject = super.toJson().apply { addProperty("state", memberState.value) }
}
