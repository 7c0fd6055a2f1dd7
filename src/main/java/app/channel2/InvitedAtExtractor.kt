/*
 * Reads the invited_at property of a channel event as a nullable Long.
 */
package app.channel2

import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonNull

internal class InvitedAtExtractor(private val jsonObject: ChannelEvent) : () -> Long? {
    override fun invoke(): Long? {
        val invited_at = jsonObject.properties["invited_at"]
        var result: Long? = null
        if (invited_at != null) {
            var parsed: Long? = null
            // Any element that asLong cannot convert yields null. Only values other than JsonNull
            // are logged, so an explicit JSON null stays silent. A missing property also gives
            // null.
            parsed = try {
                invited_at.asLong
            } catch (e: Exception) {
                if (!(invited_at is JsonNull)) {
                    Logger.devFormatted(
                            "Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + invited_at
                    )
                }
                null
            }
            result = parsed
        }
        return result
    }
}
