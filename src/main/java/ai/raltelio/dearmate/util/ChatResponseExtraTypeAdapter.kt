/*
 * Gson deserializer that picks which QuickReplyAction subtype to build from the keys present in
 * the JSON object, then hands the same object back to the context to decode as that concrete
 * class. Keys are checked in a fixed order: food, nickname, game, url. Any object with none of
 * these keys becomes NoneAction.
 */
package ai.raltelio.dearmate.util

import app.chat4.QuickReply
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object ChatResponseExtraTypeAdapter : JsonDeserializer<QuickReply.QuickReplyAction> {
    override fun deserialize(
        responseJson: JsonElement, type: Type?, context: JsonDeserializationContext?
    ): QuickReply.QuickReplyAction? {
        // A null context gives null. asJsonObject throws if the element is not a JSON object.
        return context?.run {
            val replyJson = responseJson.asJsonObject
            when {
                // Order decides ties: an object with both "food" and "url" becomes Feeding.
                replyJson.has("food") -> deserialize(
                    replyJson, QuickReply.QuickReplyAction.Feeding::class.java
                )
                replyJson.has("nickname") -> deserialize(
                    replyJson, QuickReply.QuickReplyAction.Nickname::class.java
                )
                replyJson.has("game") -> deserialize(
                    replyJson, QuickReply.QuickReplyAction.Game::class.java
                )
                replyJson.has("url") -> deserialize(
                    replyJson, QuickReply.QuickReplyAction.Url::class.java
                )
                else -> deserialize(
                    replyJson, QuickReply.QuickReplyAction.NoneAction::class.java
                )
            }
        }
    }
}
