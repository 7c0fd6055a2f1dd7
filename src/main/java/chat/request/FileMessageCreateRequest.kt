/*
 * Builds the POST request that creates a file message in an open or group channel. The endpoint
 * URL is fixed at construction from the channel kind and the encoded channel URL. body() turns the
 * constructor values into a JSON object and leaves out optional keys whose values are unset, zero
 * or false. The other members are fixed answers to the PushRequest contract, apart from
 * currentUser, which returns the user passed in.
 */
package chat.request

import api.PushRequest
import okhttp3.RequestBody
import app.util.toJsonBody
import app.util.addList
import app.util.addIfNonNull
import network.ClientProfile
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.room.member.User2
import channel.MessageFilter
import app.alert.AppleCriticalAlertOptions
import app.alert.MentionType
import app.alert.MessageMetaArray
import app.alert.PolicyMode
import network.ApiEndpoint
import responses.UrlEncoder

class FileMessageCreateRequest(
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
    private val user: User2?
) : PushRequest {
    /**
     * Computed once, so changing the channel kind after construction is impossible; the channel
     * URL is percent-encoded before it fills the endpoint template, so characters such as '/' or
     * '?' in it cannot split the path.
     */
    private val requestUrl = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlEncoder.encode(channelUrl))
    } else {
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl().format(UrlEncoder.encode(channelUrl))
    }

    /**
     * A fresh JSON object is built on every call, so repeated calls give equal bodies from the
     * same immutable fields.
     */
    override fun body(): RequestBody {
        return JsonObject().apply {
            addProperty("message_type", MessageFilter.FILE.value)
            addIfNonNull("user_id", user?.userId)
            addProperty("req_id", requestId)
            // A parent id of 0 or below means the message is not a reply, so the key is left out
            // entirely rather than sent as 0.
            if (parentMessageId > 0) {
                addIfNonNull("parent_message_id",parentMessageId )
            }
            // Unlike most keys, url is written even when fileUrl is null; Gson's addProperty then
            // stores a JSON null under the key.
            addProperty("url", fileUrl)
            addIfNonNull("file_name", fileName)
            // A size of 0 or below is treated as unknown and is not sent.
            if (fileSize > 0) {
                addIfNonNull("file_size", fileSize)
            }
            addIfNonNull("file_type", fileType)
            addIfNonNull("custom_type", customType)
            addIfNonNull("data", data)
            // thumbnails holds JSON text and is parsed so it is embedded as nested JSON, not as a
            // quoted string; malformed text makes Gson throw while the body is built.
            addIfNonNull("thumbnails", thumbnails?.let {
                com.google.gson.JsonParser.parseString(it)
            })
            // Only true is ever sent; false is expressed by leaving the key out, and the same
            // pattern applies to reply_to_channel below.
            if (requireAuth) {
                addIfNonNull("require_auth", true)
            }
            addIfNonNull("mention_type", mentionType?.value)
            // Mentioned ids are sent only for the USERS mention type, so a list passed with any
            // other type is ignored.
            if (mentionType == MentionType.USERS) {
                addList("mentioned_user_ids", mentionedUserIds)
            }
            // Only the SUPPRESS mode produces a push_option key; every other mode sends nothing.
            if (pushOption == PolicyMode.SUPPRESS) {
                addIfNonNull("push_option", "suppress")
            }
            // Each meta array is converted to its JSON form; a null list yields null and a
            // non-null empty list yields an empty list.
            val metaArraysJson = metaArrays?.map { it.toJson() }
            addIfNonNull("sorted_metaarray", metaArraysJson)
            addIfNonNull("apple_critical_alert_options",appleCriticalAlertOptions)
            if(replyToChannel){
                addIfNonNull("reply_to_channel", true)
            }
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
