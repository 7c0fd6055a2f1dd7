/*
 * Binds EitherAdapter to a Cursor2 of either a User2 list or a string list, with compat reading
 * turned off. Every hook ignores its input. Reading gives an empty list and writing gives an empty
 * JSON array.
 */
package app.json

import app.room.member.User2
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

/**
 * Passing false means a payload without a "left" or "right" key deserializes to null.
 */
class ListEitherAdapter protected constructor() : EitherAdapter<List<User2>, List<String>>(false) {

    override fun deserializeLeft(context: JsonDeserializationContext, json: JsonElement): List<User2> {
        return emptyList()
    }

    override fun deserializeRight(context: JsonDeserializationContext, json: JsonElement): List<String> {
        return emptyList()
    }

    override fun serializeLeft(context: JsonSerializationContext, value: List<User2>): JsonElement {
        return JsonArray()
    }

    override fun serializeRight(context: JsonSerializationContext, value: List<String>): JsonElement {
        return JsonArray()
    }
}
