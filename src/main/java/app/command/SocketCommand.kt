/*
 * Wraps a raw JSON payload as a channel command, parsing it once into json when constructed and
 * reading req_id and unread info from it. needsAck maps each command type to whether an
 * acknowledgement is expected. prepareAck fills a missing req_id from request_id when the type
 * requires an ack, and keeps payload in step with json.
 */
package app.command

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.logging.Logger
import app.util.getAsOrNull
import protocol.ChannelCommand
import protocol.Command
import serialization.GsonHolder

abstract class SocketCommand(@JvmField val commandType: ChannelCommand, @JvmField var payload: String, @JvmField val queued: Boolean): Command {
    constructor(commandType: ChannelCommand, payload: String) : this(commandType, payload, false)

    /**
     * A payload that cannot be parsed, or that is not an object, yields an empty object, so the
     * lookups below return null instead of throwing.
     */
    val json = try {
        JsonParser.parseString(payload).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }

    @JvmField
    var reqId = json.getAsOrNull<String>("req_id")

    /**
     * Unread info is built only when unread_cnt is present, and it keeps the whole json object.
     */
    var unread = if (json.has("unread_cnt")) UnreadInfo(json) else null

    fun getRequestId(): String {
        return json.getAsOrNull<String>("request_id") ?: ""
    }

    /**
     * With no else branch, this when must list every ChannelCommand value, so a new value needs a
     * branch here.
     */
    open fun needsAck(): Boolean {
        return when(commandType) {
            ChannelCommand.MESG -> true
            ChannelCommand.FILE -> true
            ChannelCommand.ADMM -> true
            ChannelCommand.BRDM -> true
            ChannelCommand.MEDI -> true
            ChannelCommand.AEDI -> true
            ChannelCommand.FEDI -> true
            ChannelCommand.MRCT -> true
            ChannelCommand.READ -> true
            ChannelCommand.DLVR -> true
            ChannelCommand.SYEV -> true
            ChannelCommand.DELM -> true
            ChannelCommand.MTHD -> true
            ChannelCommand.PEDI -> true
            ChannelCommand.VOTE -> true
            ChannelCommand.LOGI -> false
            ChannelCommand.MCNT -> false
            ChannelCommand.USEV -> false
            ChannelCommand.EROR -> false
            ChannelCommand.ENTR -> false
            ChannelCommand.EXIT -> false
            ChannelCommand.MACK -> false
            ChannelCommand.TPST -> false
            ChannelCommand.TPEN -> false
            ChannelCommand.PING -> false
            ChannelCommand.PONG -> false
            ChannelCommand.EXPR -> false
            ChannelCommand.UNRD -> false
        }
    }

    fun prepareAck() {
        Logger.devFormatted(StringBuilder("command: [")
            .append(commandType)
            .append("], ackRequired: ")
            .append(commandType.isAckRequired())
            .append(", req_id: ")
            .append(reqId)
            .append(", request_id: ")
            .append(getRequestId())
            .toString())

        // Without its own req_id, the command takes its request_id as req_id
        if (!reqId.isNullOrEmpty()) return
        // Example: request_id "r1" with no req_id adds req_id "r1", reserializes payload and sets
        // reqId to "r1". An empty request_id changes nothing.
        if (commandType.isAckRequired() && getRequestId().isNotEmpty()) {
            json.addProperty("req_id", getRequestId())
            payload = GsonHolder.gson.toJson(json)
            reqId = getRequestId()
        }
    }
}
