package chat.request

import api.PushRequest
import network.ClientProfile
import com.sendbird.android.params.UserMessageCreateParams
import hn.r_2
import jsonutil.addRequestId
import jsonutil.putIfNotNull
import jsonutil.putList
import jsonutil.toRequestBody
import member.User
import channel.MessageFilter
import app.alert.MentionType
import app.alert.PolicyMode
import network.ApiEndpoint
import pn.x_2

/**
 * Posts a text message to an open or group channel, with all optional fields taken from params.
 */
internal class UserMessageCreateRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val requestId: String,
    private val params: UserMessageCreateParams,
    private val user: User?
) : PushRequest {

    private val requestUrl = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl)
    } else {
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl)
    }

    override fun buildBody(): x_2 {
        return r_2().apply {
            A("message_type", MessageFilter.USER.value)
            putIfNotNull("user_id", user?.userId)
            addRequestId(requestId)
            // A parent id of zero or less means the message has no parent.
            if (params.parentMessageId > 0) {
                putIfNotNull("parent_message_id",params.parentMessageId)
            }
            A("message", params.message)
            putIfNotNull("data", params.data)
            putIfNotNull("custom_type", params.customType)
            putIfNotNull("mention_type", params.mentionType.value)
            putIfNotNull("mentioned_message_template",params.mentionedMessageTemplate)
            // Mentioned user ids are included only for the USERS mention type.
            if (params.mentionType == MentionType.USERS) {
                putList("mentioned_user_ids",params.mentionedUserIds)
            }
            // Only SUPPRESS is sent; other delivery options omit push_option.
            if (params.pushNotificationDeliveryOption == PolicyMode.SUPPRESS) {
                putIfNotNull("push_option", "suppress")
            }
            putIfNotNull("sorted_metaarray", params.metaArrays?.map {
                it.toJson()
            })
            putIfNotNull("target_langs", params.translationTargetLanguages)
            putIfNotNull("apple_critical_alert_options", params.appleCriticalAlertOptions)
            // This flag is sent only when true.
            if (params.replyToChannel) {
                putIfNotNull("reply_to_channel", true)
            }
            putIfNotNull("poll_id", params.pollId)
        }.toRequestBody()
    }

    override fun getUser(): User? = user

    override fun getUrl(): String = requestUrl

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun getPriority(): ClientProfile = ClientProfile.DEFAULT

    override fun isRetryable(): Boolean = true

    override fun isSessionRequired(): Boolean = true

    override fun isAuthenticated(): Boolean = true

    override fun isCached(): Boolean = true
}
