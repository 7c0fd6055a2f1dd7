package app.alert

import channel.ConversationType
import actions.AppSettings
import app.logging.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class BaseMessage
{
    // Maps a JsonObject to a message in g and a message back to JSON in H.
    internal class ChannelAdapter : android.support.v4.media.a_2()
    {
        override fun g(json: JsonObject): Any?
        {

            // channel_url is required: if it is absent, JSON null or unreadable as a string, g
            // returns null before channel_type is read and no message is built.
            val channelUrl = (if (json.has("channel_url"))
            {
                try
                {
                    when (json.get("channel_url"))
                    {
                        is JsonPrimitive ->
                        {
                            val element = json.get("channel_url")
                            try
                            {
                                // Numeric primitives are accepted and read as their string form.
                                element.asString as String
                            }
                            catch (e: Exception)
                            {
                                if (element !is JsonNull)
                                {
                                    Logger.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                }
                                null
                            }
                        }
                        // Objects and arrays cannot be cast to a string; the failure is logged below.
                        is JsonObject -> json.get("channel_url") as String
                        is JsonArray -> json.get("channel_url") as String
                        else -> null
                    }
                }
                catch (e: Exception)
                {
                    // Object or array values land here through the failed casts; the error is
                    // logged and the null then triggers the early return.
                    Logger.logException(e)
                    null
                }
            }
            else
            {
                null
            }) ?: return null
            // Unlike channel_url, channel_type is optional: a missing or unreadable value is
            // passed to fromValue as null instead of aborting.
            val channelType = ConversationType.Companion.fromValue(if (json.has("channel_type"))
            {
                try
                {
                    when (json.get("channel_type"))
                    {
                        is JsonPrimitive ->
                        {
                            val element = json.get("channel_type")
                            try
                            {
                                element.asString as String
                            }
                            catch (e: Exception)
                            {
                                if (element !is JsonNull)
                                {
                                    Logger.log("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                }
                                null
                            }
                        }
                        // Objects and arrays cannot be cast to a string; the failure is logged below.
                        is JsonObject -> json.get("channel_type") as String
                        is JsonArray -> json.get("channel_type") as String
                        else -> null
                    }
                }
                catch (e: Exception)
                {
                    Logger.logException(e)
                    null
                }
            }
            else
            {
                null
            })
            // The whole JSON object is passed along with the parsed url and type, so fields not
            // parsed here still reach the factory.
            return BaseMessageFactory.create(AppSettings.getInstance(false).context, AppSettings.getInstance(false).channelManager, json, channelUrl, channelType)
        }

        override fun H(src: Any): JsonObject
        {
            // Any src that is not a BaseMessage throws ClassCastException here.
            return (src as BaseMessage).toJson()
        }
    }

}
