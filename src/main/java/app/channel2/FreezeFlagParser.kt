/*
 * Reads the "freeze" value from a channel event's payload as a nullable flag. A JSON primitive is
 * converted to a boolean. Any other value, a missing key or a missing payload yields null.
 * Conversion failures are logged rather than thrown.
 */
package app.channel2

internal class FreezeFlagParser(
    private val context: ChannelEvent
) : kotlin.jvm.functions.Function0<kotlin.Boolean?> {

    override fun invoke(): kotlin.Boolean? {
        // The takeIf makes a payload without a "freeze" key behave like no payload, so the
        // function returns null.
        val payload = context.payload()?.takeIf { it.has("freeze") }

        payload?.let {
            try {
                val freeze = payload.get("freeze")
                if (freeze is com.sendbird.android.shadow.com.google.gson.JsonPrimitive) {
                    val data = payload.get("freeze")
                    data.let {
                        try {
                            // Gson parses non-boolean primitives from their string form, so "true"
                            // gives true, and 1 or "yes" give false.
                            return data.asBoolean
                        } catch (e: Exception) {
                            if (data !is com.sendbird.android.shadow.com.google.gson.JsonNull) {
                                app.logging.Logger.devFormatted(
                                    "Json parse expected : " + kotlin.Boolean::class.javaObjectType.simpleName + ", actual: " + data
                                )
                            }
                            return null
                        }
                    }
                }
                // A non-primitive value cannot be cast to a flag; the failure is logged below.
                if (freeze is com.sendbird.android.shadow.com.google.gson.JsonObject) {
                    return payload.get("freeze") as kotlin.Boolean?
                }
                if (freeze is com.sendbird.android.shadow.com.google.gson.JsonArray) {
                    return payload.get("freeze") as kotlin.Boolean?
                }
            } catch (e: Exception) {
                app.logging.Logger.debugException(e)
            }
            // Reached when "freeze" is JsonNull, or after a failed cast has been logged by the
            // catch above.
            return null
        }
        return null
    }

}
