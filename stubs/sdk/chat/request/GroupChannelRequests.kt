// Stand-ins for the chat SDK's group channel requests the app's jobs need and the copy does not hold:
// fetch one channel, change its fields, set the user's push option for it.
package chat.request

import api.GetRequest
import api.PutRequest
import app.params.GroupChannelUpdateParams
import channel.GroupChannel
import com.google.gson.JsonObject
import network.ApiEndpoint
import okhttp3.RequestBody
import app.util.toJsonBody
import responses.encode

/** GET /v3/group_channels/{url}: the channel with its members. */
class GetGroupChannelRequest(channelUrl: String) : GetRequest {
    private val path = ApiEndpoint.GROUPCHANNELS_CHANNELURL.publicUrl().format(channelUrl.encode())
    override fun getUrl(): String = path
    override val params: Map<String, String> = mapOf("show_member" to "true", "show_read_receipt" to "true")
}

/** PUT /v3/group_channels/{url} with the fields the params set (the custom type). */
class GroupChannelUpdateRequest(channelUrl: String, private val update: GroupChannelUpdateParams) : PutRequest {
    private val path = ApiEndpoint.GROUPCHANNELS_CHANNELURL.publicUrl().format(channelUrl.encode())
    override fun getUrl(): String = path
    /**
     * Only custom_type goes into the body in this stub; Sendbird's channel update also sends the
     * name, cover, data and the other fields the params set.
     */
    override fun body(): RequestBody = JsonObject().apply {
        update.customType?.let { addProperty("custom_type", it) }
    }.toJsonBody()
}

/** PUT /v3/users/{id}/push_preference/{url}: {"push_trigger_option"}. */
class PushPreferenceRequest(
    userId: String,
    channelUrl: String,
    private val option: GroupChannel.PushTriggerOption,
) : PutRequest {
    private val path = ApiEndpoint.USERS_USERID_PUSHPREFERENCE_CHANNELURL.publicUrl().format(userId.encode(), channelUrl.encode())
    override fun getUrl(): String = path
    override fun body(): RequestBody = JsonObject().apply { addProperty("push_trigger_option", option.value) }.toJsonBody()
}
