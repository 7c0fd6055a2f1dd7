// The JSON body of the chat SDK's HTTP answers, under the name the poll changelog fetcher reads it by.
package json

typealias JsonPayload = com.google.gson.JsonObject

/** The message of a ProtocolException for a value this answer lacks or gives in another type. */
fun com.google.gson.JsonObject.describeMissing(expectedType: String, key: String): String =
    app.util.JsonErrorMessages.missingValueMessage(this, expectedType, key)

/** The chat SDK's Gson helpers: server JSON (snake_case keys) read into the SDK's param classes. */
object GsonHelper {
    object JsonParser {
        private val snakeGson = com.google.gson.GsonBuilder()
            .setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        fun <T> parseJsonSnake(json: com.google.gson.JsonObject, type: Class<T>): T? =
            try {
                snakeGson.fromJson(json, type)
            } catch (e: com.google.gson.JsonParseException) {
                app.logging.Logger.warn("Json parse failed for ${type.simpleName}: $json")
                null
            }
    }
}

/** Gson's JSON types under the package name part of the SDK copy imports them by. */
typealias JsonArray = com.google.gson.JsonArray
typealias JsonElement = com.google.gson.JsonElement
typealias JsonNull = com.google.gson.JsonNull
typealias JsonObject = com.google.gson.JsonObject
typealias JsonPrimitive = com.google.gson.JsonPrimitive
