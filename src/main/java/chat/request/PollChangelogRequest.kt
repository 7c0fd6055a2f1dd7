package chat.request

import api.ChangelogRequest
import network.ClientProfile
import collection.putIfNotNull
import member.User
import network.ApiEndpoint
import util.Cursor
import util.encodeParam

class PollChangelogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val syncToken: Cursor<String, Long>
) : ChangelogRequest {
    /**
     * The page size is fixed at 100 per call and cannot be set by callers.
     */
    private val limit = 100
    /**
     * The endpoint depends on the channel kind; either way the channel URL is encoded into the
     * path.
     */
    private val requestUrl = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_POLLS_CHANGELOG.publicUrl().format(channelUrl.encodeParam())
    } else {
        ApiEndpoint.GROUPCHANNELS_POLLS_CHANGELOG.publicUrl().format(channelUrl.encodeParam())
    }

    override fun getParams(): Map<String, String> = HashMap<String, String>().apply {
        // Same cursor rule as the channel changelog: token for Left, change_ts for Right. A null
        // token sends neither.
        when (syncToken) {
            is Cursor.Left -> putIfNotNull("token", syncToken.value)
            is Cursor.Right -> put("change_ts", syncToken.value.toString())
        }
        put("limit", limit.toString())
    }

    override fun getUrl(): String = requestUrl

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun getPriority(): ClientProfile = ClientProfile.DEFAULT

    override fun getBodyParams(): Map<String, Collection<String>>? = null

    override fun getUser(): User? = null

    override fun isRetryable(): Boolean = true

    override fun isSessionRequired(): Boolean = true

    override fun isAuthenticated(): Boolean = true

    override fun isCached(): Boolean = false
}
