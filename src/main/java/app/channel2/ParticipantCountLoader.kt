/*
 * Reads "participant_count" from the ChannelEvent payload as a nullable Int. The result is null
 * when there is no payload, no such key, or when reading throws, in which case the exception is
 * only logged.
 */
package app.channel2

import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class ParticipantCountLoader(private val holder: ChannelEvent) : Function0<Int?> {
  override operator fun invoke(): Int? {
    var participantCount: Int? = null
    val json = holder.payload()
    if (json != null) {
      if (json.has("participant_count")) {
        try {
          val participantCountElement = json["participant_count"]
          when (participantCountElement) {
            is JsonPrimitive -> {
              val element = json["participant_count"]
              element.getOrNull<Int>()
            }

            is JsonObject -> json["participant_count"] as Int
            is JsonArray -> json["participant_count"] as Int
            else -> null
          }
        } catch (ex: java.lang.Exception) {
          // The catch block evaluates to null, so the also below leaves participantCount null.
          Logger.debugException(ex); null
        }?.also { participantCount = it }
      }
    }
    return participantCount
  }

}
