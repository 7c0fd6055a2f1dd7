// Stand-in for the chat SDK's JSON helpers (not in the copy): typed reads that give null for an absent, null
// or ill-typed value, and writes that skip null values.
package app.util

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val helperGson = Gson()

inline fun <reified T> JsonObject.getAsOrNull(key: String): T? = get(key).getAsOrNull(T::class.java)

@Suppress("UNCHECKED_CAST")
fun <T> JsonElement?.getAsOrNull(type: Class<T>): T? {
    if (this == null || this is JsonNull) return null
    return try {
        when (type) {
            String::class.java, java.lang.String::class.java -> if (isJsonPrimitive) asString else null
            java.lang.Long::class.java, Long::class.java -> if (isJsonPrimitive) asLong else null
            java.lang.Integer::class.java, Int::class.java -> if (isJsonPrimitive) asInt else null
            java.lang.Boolean::class.java, Boolean::class.java -> if (isJsonPrimitive) asBoolean else null
            java.lang.Double::class.java, Double::class.java -> if (isJsonPrimitive) asDouble else null
            java.lang.Float::class.java, Float::class.java -> if (isJsonPrimitive) asFloat else null
            JsonObject::class.java -> if (isJsonObject) asJsonObject else null
            JsonArray::class.java -> if (isJsonArray) asJsonArray else null
            JsonPrimitive::class.java -> if (isJsonPrimitive) asJsonPrimitive else null
            JsonElement::class.java -> this
            else -> helperGson.fromJson(this, type)
        } as T?
    } catch (e: Exception) {
        null
    }
}

fun JsonObject.addIfNonNull(key: String, value: Any?) {
    when (value) {
        null -> Unit
        is JsonElement -> add(key, value)
        is String -> addProperty(key, value)
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Enum<*> -> addProperty(key, value.toString())
        else -> add(key, helperGson.toJsonTree(value))
    }
}

fun JsonObject.addList(key: String, list: Collection<*>?) {
    if (list != null) add(key, list.toJsonArray())
}

fun Collection<*>.toJsonArray(): JsonArray = JsonArray().also { array ->
    for (item in this) {
        when (item) {
            null -> array.add(JsonNull.INSTANCE)
            is JsonElement -> array.add(item)
            is String -> array.add(item)
            is Number -> array.add(item)
            is Boolean -> array.add(item)
            is Char -> array.add(item)
            else -> array.add(helperGson.toJsonTree(item))
        }
    }
}

/** The JSON as an HTTP request body. */
fun JsonObject.toJsonBody(): RequestBody = toString().toRequestBody("application/json".toMediaType())

/** Runs the block in one transaction of the database. */
fun <T> runOnDatabase(db: android.database.sqlite.SQLiteDatabase, block: () -> T): T {
    db.beginTransaction()
    try {
        return block().also { db.setTransactionSuccessful() }
    } finally {
        db.endTransaction()
    }
}
