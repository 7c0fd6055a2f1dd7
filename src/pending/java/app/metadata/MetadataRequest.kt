package app.metadata

import api.Endpoint
import app.room.member.User2
import network.ClientProfile
import http.RequestBody
import json.JsonObject
import request.ApiRequest
import responses.ChannelType
import util.JsonErrorMessages

/**
 * The body always sends the given metadata map with "upsert" and "include_ts" both true. Only the
 * URL depends on whether the channel is open or group.
 */
internal class MetadataRequest(isOpenChannel: Boolean, channelUrl: String, val metadata: Map<String, String>) :
    ApiRequest {
    override val url: String
    private val upsert = true

    init {
        // The channel URL goes through ChannelType.encode before it fills the endpoint's format
        // placeholder.
        url = if (isOpenChannel) {
            Endpoint.OPENCHANNELS_CHANNELURL_METADATA.publicUrl().format(ChannelType.encode(channelUrl))
        } else {
            Endpoint.GROUPCHANNELS_CHANNELURL_METADATA.publicUrl().format(ChannelType.encode(channelUrl))
        }
    }

    override fun buildBody(): RequestBody {
        val data = JsonObject()
        data.put("metadata", JsonErrorMessages.toJsonElement(metadata))
        data.addProperty("upsert", upsert)
        data.addProperty("include_ts", true)

        return JsonErrorMessages.toRequestBody(data)
    }

    override val customHeader: Map<String, String>
        get() = emptyMap()

    override val clientProfile: ClientProfile
        get() = ClientProfile.DEFAULT

    override val currentUser: User2?
        get() = null

    override val isAckRequired: Boolean
        get() = true

    override val isCurrentUserRequired: Boolean
        get() = true

    override val isSessionKeyRequired: Boolean
        get() = true

    override val logEnabled: Boolean
        get() = false
}
