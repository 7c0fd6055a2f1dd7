/*
 * Describes a request that adds a reaction to a message: the endpoint is chosen and filled in once
 * at construction, and each body() call builds a JSON object holding the user's id and the
 * reaction.
 */
package chat.request

import api.PushRequest
import app.room.member.User2
import app.util.toJsonBody
import network.ApiEndpoint
import okhttp3.RequestBody
import responses.encode

import com.google.gson.JsonObject
import network.ClientProfile

/**
 * Adds a reaction to a chat message.
 *
 * The target endpoint depends on channel type:
 * `openChannel` ? open-channel : group-channel.
 */
class AddReactionRequest(openChannel: Boolean, channelUrl: String, messageId: Long, val reaction: String, val user: User2?) :
    PushRequest {
    override val currentUser: User2? get() = user

    /**
     * Encodes channelUrl and formats it with messageId into the open- or group-channel template;
     * computed once per instance.
     */
    private val url: String =
        if (openChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(encode(channelUrl), messageId)
        else ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl().format(encode(channelUrl), messageId)

    override fun getUrl(): String {
        return url
    }

    override fun body(): RequestBody {
        val body = JsonObject()
        // With no user, Gson's addProperty stores a JSON null under user_id rather than omitting
        // the key.
        body.addProperty("user_id", user?.userId)
        body.addProperty("reaction", reaction)
        return body.toJsonBody()
    }

    override val customHeader: Map<String, String> get() {
        return mapOf()
    }

    override val okHttpType: ClientProfile get() {
        return ClientProfile.DEFAULT
    }

    fun shouldSign(): Boolean {
        return true
    }

    override val isSessionKeyRequired: Boolean get() {
        return true
    }

    fun isCacheable(): Boolean {
        return true
    }

    fun isSecure(): Boolean {
        return true
    }

}
