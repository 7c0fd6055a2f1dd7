/*
 * Holds the name and volume of a critical alert and builds one from a Gson object, using "default"
 * and 1.0 for any field that is absent, null or of the wrong kind. Parser.fromJson reads each
 * field on its own, so one bad field does not stop the other from being read. A bad field is
 * logged rather than thrown. Equality and hashing use the same two fields, so two options parsed
 * from the same JSON compare equal.
 */
package app.alert

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.logging.Logger
import responses.HashUtils

class AppleCriticalAlertOptions(
    val name: String = "default",
    val volume: Double = 1.0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppleCriticalAlertOptions) return false
        // compareTo gives a total order on doubles, so NaN equals NaN and 0.0 differs from -0.0;
        // for example, two options named "a" with volume NaN are equal.
        return if (volume.compareTo(other.volume) != 0) false else name == other.name
    }

    override fun hashCode(): Int {
        // Hashes exactly the two fields that equals compares.
        return HashUtils.hash(name, volume)
    }

    override fun toString(): String {
        return "AppleCriticalAlertOptions{" +
                "name='" + name + '\'' +
                ", volume=" + volume +
                '}'
    }

    object Parser {
        fun fromJson(json: JsonObject): AppleCriticalAlertOptions {
            val name = (if (json.has("name")) {
                try {
                    when (json.get("name")) {
                        is JsonPrimitive -> {
                            val element = json.get("name")
                            try {
                                // asString reads any primitive as its text, so a JSON number 5
                                // gives the name "5".
                                element.asString as String
                            } catch (e: Exception) {
                                if (element !is JsonNull) {
                                    Logger.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                }
                                // An unreadable primitive yields null, which the elvis below turns
                                // into "default".
                                null
                            }
                        }
                        // Objects and arrays cannot be cast to the expected type; the failure is logged below.
                        is JsonObject -> json.get("name") as String
                        is JsonArray -> json.get("name") as String
                        else -> null
                    }
                } catch (e: Exception) {
                    // Catches the failed casts of the object and array branches, so such a name
                    // also ends as "default".
                    Logger.logException(e)
                    null
                }
            } else {
                // A missing key also ends as "default".
                null
            }) ?: "default"
            val volume = (if (json.has("volume")) {
                try {
                    when (json.get("volume")) {
                        is JsonPrimitive -> {
                            val element = json.get("volume")
                            try {
                                // asDouble also parses numeric strings, so "0.5" gives 0.5; "loud"
                                // or true throws, is logged, and ends as 1.0.
                                element.asDouble
                            } catch (e: Exception) {
                                if (element !is JsonNull) {
                                    Logger.log("Json parse expected : " + Double::class.javaObjectType.simpleName + ", actual: " + element)
                                }
                                null
                            }
                        }
                        // Objects and arrays cannot be cast to the expected type; the failure is logged below.
                        is JsonObject -> json.get("volume") as Double
                        is JsonArray -> json.get("volume") as Double
                        else -> null
                    }
                } catch (e: Exception) {
                    // Catches the failed casts of the object and array branches, so such a volume
                    // falls back to 1.0.
                    Logger.logException(e)
                    null
                }
            } else {
                null
            }) ?: 1.0
            return AppleCriticalAlertOptions(
                name,
                volume
            )
        }
    }
}
