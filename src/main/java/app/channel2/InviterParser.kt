/*
 * Builds the inviting user from the event's "inviter" field, together with the event context.
 * Returns null when the field is absent or is not a JSON object. A wrong shape is logged unless
 * the value is JsonNull, so an explicit null passes silently.
 */
package app.channel2

internal class InviterParser(
    private val context: ChannelEvent
) : kotlin.jvm.functions.Function0<user.User?> {

    override fun invoke(): user.User? {
        val data: com.sendbird.android.shadow.com.google.gson.JsonElement? = context.fields["inviter"]
        data?.let {
            val inviter = try {
                data.asJsonObject
            } catch (e: Exception) {
                if (data !is com.sendbird.android.shadow.com.google.gson.JsonNull) {
                    app.logging.Logger.devFormatted(
                        "Json parse expected : " + com.sendbird.android.shadow.com.google.gson.JsonObject::class.java.simpleName + ", actual: " + data
                    )
                }
                // Turning the failed conversion into null sends control to the final return null
                // instead of throwing.
                null
            }
            if (inviter != null) {
                return user.User(
                    context.eventContext,
                    inviter
                )
            }
        }
        return null
    }

}
