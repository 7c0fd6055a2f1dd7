/*
 * Reads and writes java.io.File through Gson as an object of the form {"path": "..."}. Serializing
 * stores File.path, and deserializing rebuilds a File from that string. Non-object input, a
 * missing "path" key, or a value that cannot be read as a string yields null instead of an
 * exception.
 */
package app.json

import app.logging.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.File
import java.lang.reflect.Type

class FileAdapter : JsonDeserializer<File>,
    JsonSerializer<File> {

    override fun deserialize(json: JsonElement?, type: Type, context: JsonDeserializationContext): File? {
        if (json !is JsonObject) return null
        val obj = json.asJsonObject
        val path: String? = if (obj.has("path")) {
            try {
                when (obj.get("path")) {
                    is JsonPrimitive -> {
                        val value = obj.get("path")
                        try {
                            // asString also accepts numbers and booleans, so 42 becomes the path
                            // "42". A failure here is logged at dev level and gives null.
                            value.asString
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.devFormatted("Json parse expected : ${String::class.java.simpleName}, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject -> obj.get("path") as String
                    is JsonArray -> obj.get("path") as String
                    else -> null
                }
            } catch (e: Exception) {
                // Any other exception while reading the value is logged at debug level, and the
                // path becomes null.
                Logger.debugException(e)
                null
            }
        } else {
            null
        }
        // A File is built only when a path string was obtained.
        return path?.let(::File)
    }

    override fun serialize(file: File, type: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            // Stores the path exactly as the File holds it, relative or absolute, without
            // resolving it.
            addProperty("path", file.path)
        }
}
