/*
 * Reads the "updated" object from the ChannelEvent payload and maps each of its keys to a nullable
 * Int count. A missing payload, a missing key, or an exception while reading (logged) gives an
 * empty map, never null.
 */
package app.channel2

import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class UpdatedCountsLoader(private val holder: ChannelEvent) : Function0<Map<String, Int?>?> {
  override operator fun invoke(): Map<String, Int?>? {
    val json = holder.payload()
    var updated: JsonObject? = null
    if (json != null) {
      if (json.has("updated")) {
        try {
          val updatedElement = json["updated"]
          updated = when (updatedElement) {
            is JsonPrimitive -> {
              val element = json["updated"]
              element.getOrNull<JsonObject>()
            }

            is JsonObject -> json["updated"] as JsonObject
            is JsonArray -> json["updated"] as JsonObject
            else -> null
          }
        } catch (ex: Exception) {
          Logger.debugException(ex)
          updated = null
        }
      }
    }

    if (updated != null) {
      // LinkedHashMap keeps keys in the order entrySet yields them; for example, an "updated"
      // object with keys "a" then "b" gives a map with "a" first.
      val counts = LinkedHashMap<String, Int?>()

      val iterator = updated.entrySet().iterator()

      while(iterator.hasNext()) {
        val entry = iterator.next()
        val key = entry.component1()
        val value = entry.component2()
        // A value that getOrNull does not turn into an Int is stored as a null count rather than
        // dropped, so every key of "updated" appears in the result.
        val count = value.getOrNull<Int>()

        counts.put(key, count)
      }

      return counts
    } else {
      return emptyMap()
    }
  }

}
