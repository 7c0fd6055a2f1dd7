/*
 * Reads a DLVR socket reply and maps each key of its updated object to a Long timestamp, in a map
 * that keeps the JSON order.
 */
package app.command

import app.collections.putIfNotNull
import protocol.ChannelCommand
import app.util.asLongOrNull
import app.util.optJsonObject
import com.google.gson.JsonObject
import java.util.LinkedHashMap

internal class DeliveryReceipt(reqId: String) : SocketCommand(ChannelCommand.DLVR, reqId, false) {

    fun getTimestamps(): LinkedHashMap<String, Long> {
        // A missing json or updated object gives an empty map rather than null.
        val updated = json?.optJsonObject("updated") ?: JsonObject()

        return linkedMapOf<String, Long>().apply {
            updated.entrySet().forEach {
                putIfNotNull(it.key, it.value.asLongOrNull())
            }
        }
    }

}
