package chat.request

import api.PushRequest
import network.ClientProfile
import hn.r_2
import hn.s_2
import jsonutil.addRequestId
import jsonutil.putIfNotNull
import jsonutil.putList
import jsonutil.toRequestBody
import member.User
import channel.MessageFilter
import app.alert.AppleCriticalAlertOptions
import app.alert.MentionType
import app.alert.MessageMetaArray
import app.alert.PolicyMode
import network.ApiEndpoint
import pn.x_2

/**
 * Posts a file message to an open or group channel. The file is referenced by fileUrl and is not
 * uploaded by this request.
 */
internal class FileMessageCreateRequest(
    isOpenChannel: Boolean,
    private val requestId: String,
    private val parentMessageId: Long,
    channelUrl: String,
    private val fileUrl: String?,
    private val fileName: String?,
    private val fileSize: Int,
    private val fileType: String?,
    private val customType: String?,
    private val data: String?,
    private val thumbnails: String?,
    private val requireAuth: Boolean,
    private val mentionType: MentionType?,
    private val mentionedUserIds: List<String>?,
    private val pushOption: PolicyMode?,
    private val metaArrays: List<MessageMetaArray>?,
    private val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    private val replyToChannel: Boolean,
    private val user: User?
) : PushRequest {
    private val requestUrl = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl)
    } else {
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(channelUrl)
    }

    override fun buildBody(): x_2 {
        return r_2().apply {
            A("message_type", MessageFilter.FILE.value)
            putIfNotNull("user_id", user?.userId)
            addRequestId(requestId)
            // A parent id of zero or less means no parent, so the key is left out.
            if (parentMessageId > 0) {
                putIfNotNull("parent_message_id",parentMessageId )
            }
            A("url", fileUrl)
            putIfNotNull("file_name", fileName)
            // A size of zero or less is treated as unknown and is not sent.
            if (fileSize > 0) {
                putIfNotNull("file_size", fileSize)
            }
            putIfNotNull("file_type", fileType)
            putIfNotNull("custom_type", customType)
            putIfNotNull("data", data)
            // The thumbnails string is converted only when present; null leaves the key out.
            putIfNotNull("thumbnails", thumbnails?.let {
                s_2.c(it)
            })
            // require_auth is only ever sent as true; false is expressed by leaving the key out.
            if (requireAuth) {
                putIfNotNull("require_auth", true)
            }
            putIfNotNull("mention_type", mentionType?.value)
            // Mentioned ids are sent only for the USERS mention type. For any other type a
            // supplied list is dropped.
            if (mentionType == MentionType.USERS) {
                putList("mentioned_user_ids", mentionedUserIds)
            }
            // Only SUPPRESS produces a push_option key; every other mode sends nothing.
            if (pushOption == PolicyMode.SUPPRESS) {
                putIfNotNull("push_option", "suppress")
            }
            // Each meta array is converted with toJson in list order; a null list leaves the key
            // out.
            val metaArraysJson = metaArrays?.map { it.toJson() }
            putIfNotNull("sorted_metaarray", metaArraysJson)
            putIfNotNull("apple_critical_alert_options",appleCriticalAlertOptions)
            // Like require_auth, reply_to_channel is sent only when true.
            if(replyToChannel){
                putIfNotNull("reply_to_channel", true)
            }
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
