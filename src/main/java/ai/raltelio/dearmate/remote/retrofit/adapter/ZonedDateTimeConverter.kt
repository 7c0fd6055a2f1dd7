/*
 * Converts ZonedDateTime to and from JSON strings for Gson, with one object acting as both
 * serializer and deserializer. Writing uses the ISO zoned format. Reading parses the string and
 * moves it into the device's default time zone while keeping the same instant, so values that come
 * from the server display in local time.
 */
package ai.raltelio.dearmate.remote.retrofit.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object ZonedDateTimeConverter : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    override fun serialize(
        src: ZonedDateTime,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // ISO_ZONED_DATE_TIME writes the offset and, when the zone is a region, also appends the
        // zone id in brackets.
        return JsonPrimitive(src.format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ZonedDateTime {
        return try {
            val parsingZonedDateTime = ZonedDateTime.parse(json.asString)
            // The instant stays the same and only the zone changes, so a time sent with a +09:00
            // offset comes back as the same moment in the system default zone.
            parsingZonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }
    }
}
