/*
 * Turns the invitees element of a channel event into RoomMember objects, each marked with state
 * invited. It reads the event's root JSON, tries to treat the invitees element as an array, drops
 * entries that are not objects, then builds every member with the event's context. Any failure
 * along the way gives an empty list instead of an exception.
 */
package app.channel2

import app.logging.Logger
import app.room.member.RoomMember
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

internal class InviteesExtractor(private val jsonObject: ChannelEvent) :
    () -> List<RoomMember> {
    override fun invoke(): List<RoomMember> {
        // With no root JSON object there is nothing to read, so the result is empty.
        val root = jsonObject.jsonObject() ?: return emptyList()

        var r: List<JsonObject> = emptyList()

        val invitees = if (root.has("invitees")) {
            try {
                val jsonElement = root["invitees"]

                // A primitive is never an array, so asJsonArray throws here and this branch yields
                // null after logging.
                if (jsonElement is JsonPrimitive) {
                    var parsed: JsonArray? = null
                    parsed = try {
                        root["invitees"].asJsonArray
                    } catch (e: Exception) {
                        if (!(root["invitees"] is JsonNull)) {
                            Logger.devFormatted("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + root["invitees"])
                        }
                        null
                    }
                    parsed
                } else if (jsonElement is JsonObject) {
                    root["invitees"] as JsonArray
                } else if (jsonElement is JsonArray) {
                    root["invitees"] as JsonArray
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any exception while reading the element is logged and treated as having no
                // invitees.
                Logger.debugException(e)
                null
            }
        } else {
            null
        }

        val list = mutableListOf<JsonObject>()
        if (invitees != null) {
            for (jsonElement in invitees) {
                var parsed: JsonObject? = null
                parsed = try {
                    // Entries that are not objects, such as strings or nulls, fail here and are
                    // skipped.
                    jsonElement.asJsonObject
                } catch (e: Exception) {
                    if (!(jsonElement is JsonNull)) {
                        Logger.devFormatted(
                                "Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + jsonElement
                        )
                    }
                    null
                }

                if (parsed == null) {
                    continue
                }

                list.add(parsed)
            }

            r = list
        }

        for (invitee in r) {
            // Sets or overwrites state to invited on each parsed object before it becomes a
            // member.
            invitee.addProperty("state", "invited")
        }

        // For invitees holding two objects and one string, two members come back, both with state
        // invited.
        return r.map { invitee: JsonObject -> RoomMember(jsonObject.context, invitee) }

    }

}
