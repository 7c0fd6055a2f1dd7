/*
 * Converts a two-case Cursor2 value to and from Gson JSON by wrapping its payload in an object
 * under a "left" or "right" key. The four abstract hooks that subclasses supply convert the
 * payload itself. Reading first looks for those wrapper keys. When supportCompat is set and no key
 * matched, it tries the bare element as a left value, then as a right value, discarding any
 * failures.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import responses.Cursor2
import java.lang.reflect.Type

abstract class EitherAdapter<A, B>(
    private val supportCompat: Boolean,
) : JsonDeserializer<Cursor2<A, B>>,
    JsonSerializer<Cursor2<A, B>> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): Cursor2<A, B>? {
        if (jsonElement is JsonObject) {
            val json = jsonElement.asJsonObject
            // "left" is checked before "right", so an object carrying both keys reads as Left.
            if (json.has("left")) {
                // For instances serialized by our own Json serializer, not for compat
                return Cursor2.Left(deserializeLeft(context, json.get("left")))
            }
            if (json.has("right")) {
                return Cursor2.Right(deserializeRight(context, json.get("right")))
            }
        }

        // Reached when the element is not an object or has neither key. A null from
        // deserializeLeft falls through to the right attempt, and an exception from either hook is
        // swallowed.
        if (supportCompat) {
            try {
                val left = deserializeLeft(context, jsonElement)
                left?.let { return Cursor2.Left(it) }
            } catch (e: Exception) {}

            try {
                val right = deserializeRight(context, jsonElement)
                right?.let { return Cursor2.Right(it) }
            } catch (e: Exception) {}
        }
        // Null when both compat attempts fail or return null, or when supportCompat is false and
        // no wrapper key was present.
        return null
    }

    override fun serialize(
        either: Cursor2<A, B>,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // For example, Left(x) becomes {"left": serializeLeft(x)} and Right(y) becomes {"right":
        // serializeRight(y)}.
        val r = JsonObject()
        when (either) {
            is Cursor2.Left -> {
                r.add("left", serializeLeft(context, either.value))
            }
            is Cursor2.Right -> {
                r.add("right", serializeRight(context, either.value))
            }
        }
        return r
    }

    abstract fun deserializeLeft(context: JsonDeserializationContext, json: JsonElement): A
    abstract fun deserializeRight(context: JsonDeserializationContext, json: JsonElement): B

    abstract fun serializeLeft(context: JsonSerializationContext, value: A): JsonElement
    abstract fun serializeRight(context: JsonSerializationContext, value: B): JsonElement
}
