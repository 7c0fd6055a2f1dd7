/*
 * Base for outbound channel commands: subclasses build a JSON body in toPayload, and toJson adds
 * req_id, logs the result and serializes it with the shared Gson instance.
 */
package app.command

import serialization.GsonHolder
import app.logging.Logger
import protocol.ChannelCommand
import com.google.gson.JsonObject
import responses.ResponseUtils

abstract class Command(
    commandType: ChannelCommand,
    requestId: String?
) : protocol.Command {

    open fun getDetails(): MessageProvider? = null

    open fun requiresReply() = false

    @JvmField
    val commandType = commandType

    @JvmField
    val requestId = requestId ?: if (commandType.isAckRequired() || commandType === ChannelCommand.EROR) {
        ResponseUtils.requestIdCounter.incrementAndGet().toString()
    } else {
        ""
    }

    @JvmField
    val ackRequired = commandType !== ChannelCommand.LOGI

    abstract fun toPayload(): JsonObject

    fun toJson(): String {
        val jsonObject = toPayload()
        jsonObject.addProperty("req_id", requestId)
        Logger.devFormatted("toJson: $jsonObject")
        return GsonHolder.gson.toJson(jsonObject)
    }
}
