/*
 * Builds a RoomMember from the invitee object of a channel event, or returns null when the
 * property is absent, JSON null or not an object.
 */
package app.channel2

import app.logging.Logger
import app.room.member.RoomMember
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal class InviteeExtractor(private val jsonObject: ChannelEvent) :
    () -> RoomMember? {
    override fun invoke(): RoomMember? {
        val invitee = jsonObject.properties["invitee"]
        var member: RoomMember? = null
        if (invitee != null) {
            var parsed: com.sendbird.android.shadow.com.google.gson.JsonObject? = null
            parsed = try {
                // asJsonObject throws for primitives, arrays and JsonNull; the catch turns that
                // into null and logs only mismatches that are not JSON null.
                invitee.asJsonObject
            } catch (e: Exception) {
                if (!(invitee is JsonNull)) {
                    Logger.devFormatted(
                            "Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + invitee
                    )
                }
                null
            }

            if (parsed != null) {
                // The member is built from the event's context and the parsed object as it stands.
                member = RoomMember(jsonObject.context, parsed)
            }
        }

        return member
    }
}
