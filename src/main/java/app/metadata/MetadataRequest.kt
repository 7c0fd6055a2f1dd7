/*
 * Builds a PUT request that sends a channel's string key-value metadata to the open-channel or
 * group-channel metadata endpoint, chosen by a flag. The JSON body nests the map under "metadata"
 * and sets upsert and include_ts to true.
 */
package app.metadata

import api.PutRequest
import okhttp3.RequestBody
import network.ApiEndpoint
import app.util.toJsonBody
import responses.encode
import app.room.member.User2
import network.ClientProfile
import com.google.gson.JsonObject

class MetadataRequest(isOpenChannel: Boolean, channelUrl: String, val metadata: Map<String, String>) :
    PutRequest {
    /**
     * Set once in init from the flag and the encoded channel URL, and returned unchanged by
     * getUrl.
     */
    private val url: String
    override fun getUrl(): String = url
    private val upsert = true

    init {
        // The channel URL goes through encode before it fills the endpoint's format
        // placeholder.
        url = if (isOpenChannel) {
            ApiEndpoint.OPENCHANNELS_CHANNELURL_METADATA.publicUrl().format(channelUrl.encode())
        } else {
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_METADATA.publicUrl().format(channelUrl.encode())
        }
    }

    override fun body(): RequestBody {
        val data = JsonObject()
        // Each map entry becomes a string property of the nested object. For example, {"a" to "1"}
        // yields "metadata":{"a":"1"}, and an empty map sends an empty object.
        data.add("metadata", JsonObject().also { meta -> metadata.forEach { (k, v) -> meta.addProperty(k, v) } })
        data.addProperty("upsert", upsert)
        data.addProperty("include_ts", true)

        return data.toJsonBody()
    }

    override val customHeader: Map<String, String>
        get() = emptyMap()

    override val okHttpType: ClientProfile
        get() = ClientProfile.DEFAULT

    override val currentUser: User2?
        get() = null

    val isAckRequired: Boolean
        get() = true

    override val isCurrentUserRequired: Boolean
        get() = true

    override val isSessionKeyRequired: Boolean
        get() = true

    val logEnabled: Boolean
        get() = false
}
