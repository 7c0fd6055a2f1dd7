package app.command

import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import app.logging.Logger
import protocol.ChannelCommand

class ChannelListResponse(json: String) : ContentType2(ChannelCommand.MCNT, json) {
    val groupChannels: MutableList<GroupChannelMemberCountData> = mutableListOf()
    val openChannels: MutableList<OpenChannelMemberCountData> = mutableListOf()

    init {
        // A missing or non-array group_channels gives an empty list. Non-object entries are
        // skipped, and JSON null entries are skipped without a warning.
        val gcs: List<JsonObject> = getJsonObject().getAsOrNull<JsonArray>("group_channels") { it.asJsonArray }
            ?.mapNotNull { it.convertOrNull<JsonObject> { element -> element.asJsonObject } }
            ?: emptyList()
        for (gc in gcs) {
            // each field is only read once the previous one was found
            val gcUrl = gc.getAsOrNull<String>("channel_url") { it.asString } ?: continue
            val ts = gc.getAsOrNull<Long>("ts") { it.asLong } ?: continue
            groupChannels.add(GroupChannelMemberCountData(gc, gcUrl, ts))
        }
        val ocs: List<JsonObject> = getJsonObject().getAsOrNull<JsonArray>("open_channels") { it.asJsonArray }
            ?.mapNotNull { it.convertOrNull<JsonObject> { element -> element.asJsonObject } }
            ?: emptyList()
        for (oc in ocs) {
            val ocUrl = oc.getAsOrNull<String>("channel_url") { it.asString } ?: continue
            val ts = oc.getAsOrNull<Long>("ts") { it.asLong } ?: continue
            // An open channel without participant_count is dropped entirely rather than given a
            // default.
            val participantCount = oc.getAsOrNull<Int>("participant_count") { it.asInt } ?: continue
            openChannels.add(OpenChannelMemberCountData(oc, ocUrl, ts, participantCount))
        }
    }
}

/**
 * Converts this element with [convert]; on failure logs the mismatch (except for JSON null) and returns null.
 */
private inline fun <reified T : Any> JsonElement.convertOrNull(convert: (JsonElement) -> T): T? =
    try {
        convert(this)
    } catch (e: Exception) {
        if (this !is JsonNull) {
            Logger.warn("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
        }
        null
    }

/**
 * Reads [key] as [T]: primitives go through [fromPrimitive], objects and arrays are cast directly.
 * Returns null if the key is missing, the value is JSON null or the value can't be read as [T].
 */
private inline fun <reified T : Any> JsonObject.getAsOrNull(key: String, fromPrimitive: (JsonElement) -> T): T? {
    if (!has(key)) return null
    return try {
        // A JSON null value yields null here without any log.
        when (val element = get(key)) {
            is JsonPrimitive -> element.convertOrNull<T>(fromPrimitive)
            is JsonObject, is JsonArray -> element as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}
