package app.command

import app.api.APIClient
import app.logging.Logger
import app.socket.ChatCommand
import app.socket.CmdChannel
import com.google.gson.JsonObject
import responses.ResponseUtils

internal abstract class Command(
    commandType: CmdChannel,
    requestId: String?
) : ChatCommand {

    open fun getDetails(): MessageProvider? = null

    open fun requiresReply() = false

    val commandType = commandType

    /**
     * A null id is replaced by a fresh counter value only for ack-required channels or EROR;
     * otherwise it stays empty.
     */
    val requestId = requestId ?: if (commandType.isAckRequired || commandType === CmdChannel.EROR) {
        ResponseUtils.requestIdCounter.incrementAndGet().toString()
    } else {
        ""
    }

    /**
     * Every channel except LOGI is treated as needing an ack.
     */
    val ackRequired = commandType !== CmdChannel.LOGI

    abstract fun toPayload(): JsonObject

    fun toJson(): String {
        val jsonObject = toPayload()
        // Added after the payload is built, so it replaces any "req_id" the payload already set.
        jsonObject.addProperty("req_id", requestId)
        Logger.devFormatted("toJson: $jsonObject")
        return APIClient.gson.toJson(jsonObject)
    }
}
