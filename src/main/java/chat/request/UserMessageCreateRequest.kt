/*
 * Builds the POST request that creates a text message in an open or group channel. The endpoint is
 * chosen once from the channel kind and the encoded channel URL. body() maps a
 * UserMessageCreateParams object onto JSON keys, and optional keys drop out when unset, zero or
 * false. The remaining members are fixed answers to the PushRequest contract, apart from
 * currentUser, which returns the user passed in.
 */
package chat.request

import api.PushRequest
import okhttp3.RequestBody
import app.util.toJsonBody
import app.util.addList
import app.util.addIfNonNull
import network.ClientProfile
import com.sendbird.android.params.UserMessageCreateParams
import com.google.gson.JsonObject
import app.room.member.User2
import channel.MessageFilter
import app.alert.MentionType
import app.alert.PolicyMode
import network.ApiEndpoint
import responses.UrlEncoder

class UserMessageCreateRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val requestId: String,
    private val params: UserMessageCreateParams,
    private val user: User2?
) : PushRequest {

    /**
     * Fixed at construction; the channel URL is percent-encoded before it fills the endpoint
     * template.
     */
    private val requestUrl = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlEncoder.encode(channelUrl))
    } else {
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlEncoder.encode(channelUrl))
    }

    override fun body(): RequestBody {
        return JsonObject().apply {
            addProperty("message_type", MessageFilter.USER.value)
            addIfNonNull("user_id", user?.userId)
            addProperty("req_id", requestId)
            // A parent id of 0 or below means no thread reply, so the key is omitted.
            if (params.parentMessageId > 0) {
                addIfNonNull("parent_message_id",params.parentMessageId)
            }
            // message is written even when null, in which case Gson stores a JSON null.
            addProperty("message", params.message)
            addIfNonNull("data", params.data)
            addIfNonNull("custom_type", params.customType)
            // mentionType is read without a null check here, so params must carry one; only USERS
            // below also sends the id list.
            addIfNonNull("mention_type", params.mentionType.value)
            addIfNonNull("mentioned_message_template",params.mentionedMessageTemplate)
            if (params.mentionType == MentionType.USERS) {
                addList("mentioned_user_ids",params.mentionedUserIds)
            }
            // Only SUPPRESS is written; every other delivery option sends no push_option key.
            if (params.pushNotificationDeliveryOption == PolicyMode.SUPPRESS) {
                addIfNonNull("push_option", "suppress")
            }
            // Meta arrays are converted to their JSON form; a null list yields null.
            addIfNonNull("sorted_metaarray", params.metaArrays?.map {
                it.toJson()
            })
            addIfNonNull("target_langs", params.translationTargetLanguages)
            addIfNonNull("apple_critical_alert_options", params.appleCriticalAlertOptions)
            // Only true is sent; false is expressed by omitting the key.
            if (params.replyToChannel) {
                addIfNonNull("reply_to_channel", true)
            }
            addIfNonNull("poll_id", params.pollId)
        }.toJsonBody()
    }

    override val currentUser: User2? get() = user

    override fun getUrl(): String = requestUrl

    override val customHeader: Map<String, String> get() = emptyMap()

    override val okHttpType: ClientProfile get() = ClientProfile.DEFAULT

    fun isRetryable(): Boolean = true

    override val isSessionKeyRequired: Boolean get() = true

    fun isAuthenticated(): Boolean = true

    fun isCached(): Boolean = true
}
