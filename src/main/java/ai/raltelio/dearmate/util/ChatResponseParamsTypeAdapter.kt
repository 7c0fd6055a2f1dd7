package ai.raltelio.dearmate.util

import app.chat4.ChatContext
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for the ChatContext hierarchy. Serialization switches on the runtime subtype and
 * delegates to the context. Null input, or any subtype not listed, serializes to null.
 * Deserialization picks the subtype from marker keys: "count" gives WordChain, "phase" gives
 * VerseComposition, and anything else gives ChatbotGamePlay.
 */
object ChatResponseParamsTypeAdapter : JsonDeserializer<ChatContext>, JsonSerializer<ChatContext> {
    override fun serialize(src: ChatContext?, type: Type?, context: JsonSerializationContext?): JsonElement? {
        return src?.let {
            context?.run {
                // Each branch passes the smart-cast value to the context, which serializes it by
                // its runtime class.
                when (src) {
                    is ChatContext.WordChain -> serialize(src)
                    is ChatContext.VerseComposition -> serialize(src)
                    is ChatContext.ChatbotGamePlay -> serialize(src)
                    else -> null
                }
            }
        }
    }

    override fun deserialize(responseJson: JsonElement, type: Type?, context: JsonDeserializationContext?): ChatContext? {
        return context?.run {
            // A non-object element, such as an array, a primitive or JsonNull, makes asJsonObject
            // throw. runCatching turns that into null, so such input deserializes to null instead
            // of failing.
            responseJson.runCatching { asJsonObject }.getOrNull()?.let { paramsJson ->
                when {
                    // "count" is tested before "phase", so JSON with both becomes WordChain. An
                    // empty object falls through to ChatbotGamePlay.
                    paramsJson.has("count") -> deserialize<ChatContext.WordChain>(
                        paramsJson,
                        ChatContext.WordChain::class.java
                    )
                    paramsJson.has("phase") -> deserialize<ChatContext.VerseComposition>(
                        paramsJson,
                        ChatContext.VerseComposition::class.java
                    )
                    else -> deserialize<ChatContext.ChatbotGamePlay>(
                        paramsJson,
                        ChatContext.ChatbotGamePlay::class.java
                    )
                }
            }
        }
    }
}
