/*
 * Builds the room members listed in an event's "users" array, each created with the event context.
 * Elements that are not JSON objects are dropped; each dropped element is logged unless it is
 * JsonNull. When the field is missing or not an array, the event payload itself becomes the only
 * member. With no payload either, the result is empty.
 */
package app.channel2

internal class UsersParser(
    private val context: ChannelEvent
) : kotlin.jvm.functions.Function0<kotlin.collections.List<app.room.member.RoomMember>> {

    override fun invoke(): kotlin.collections.List<app.room.member.RoomMember> {
        val data = context.fields["users"]
        val itemsNotEmpty = try {
            data?.asJsonArray
        } catch (e: Exception) {
            if (data !is com.sendbird.android.shadow.com.google.gson.JsonNull) {
                app.logging.Logger.devFormatted(
                    "Json parse expected : " + com.sendbird.android.shadow.com.google.gson.JsonArray::class.java.simpleName + ", actual: " + data
                )
            }
            null
        }

        // An empty array still yields an empty list here, because only a null array triggers the
        // payload fallback.
        return itemsNotEmpty?.let { items ->
            items
                .mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is com.sendbird.android.shadow.com.google.gson.JsonNull) {
                            app.logging.Logger.devFormatted(
                                "Json parse expected : " + com.sendbird.android.shadow.com.google.gson.JsonObject::class.java.simpleName + ", actual: " + it
                            )
                        }
                        null
                    }
                }
                .map {
                    app.room.member.RoomMember(
                        context.eventContext,
                        it
                    )
                }
        } ?: listOfNotNull(context.payload()?.let {
            app.room.member.RoomMember(context.eventContext, it)
        }
        )
    }

}
