/*
 * Reads the "operators" entry from the ChannelEvent payload and turns it into a list of User2,
 * each built with the holder's context. The work runs in two passes: the raw JsonArray is first
 * filtered down to JsonObjects, then each of those is wrapped in a User2. A missing payload, a
 * missing key or any exception while reading the key gives an empty list rather than null.
 */
package app.channel2

import app.room.member.User2
import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

class OperatorsLoader(private val holder: ChannelEvent) : Function0<List<Any?>?> {
  override operator fun invoke(): List<Any?>? {
    var operatorObjects: List<JsonObject> = emptyList()
    var list: ArrayList<JsonObject>? = ArrayList()
    val json = holder.payload()
    var operators: JsonArray? = null
    if (json != null) {
      if (json.has("operators")) {
        try {
          val operatorsElement = json["operators"]
          operators = when (operatorsElement) {
            is JsonPrimitive -> {
              val element = json["operators"]
              element.getOrNull<JsonArray>()
            }

            is JsonObject -> {
              val base = json["operators"] as JsonArray
              base
            }

            is JsonArray -> json["operators"] as JsonArray
            else -> null
          }
        } catch (ex: Exception) {
          // Any exception here is logged and treated like an absent key, so the load falls back to
          // an empty result.
          Logger.debugException(ex)
          operators = null
        }
      }
    }

    if (operators == null) {
      list = null
    } else {
      val iterator = operators.iterator()

      while(iterator.hasNext()) {
        val operatorElement = iterator.next()
        val operatorObject: JsonObject? = operatorElement.getOrNull<JsonObject>()

        // Elements that getOrNull does not turn into a JsonObject are skipped, not fatal, so one
        // odd entry does not lose the others.
        if (operatorObject != null) {
          list!!.add(operatorObject)
        }
      }
    }

    if (list != null) {
      operatorObjects = list
    } else {
      operatorObjects = emptyList()
    }

    val users = ArrayList<User2>()
    val userIterator = operatorObjects.iterator()

    while(userIterator.hasNext()) {
      val operatorObject = userIterator.next()
      users.add(User2(holder.context, operatorObject))
    }

    return users
  }

}
