package chat.request

import api.ChangelogRequest
import app.params.GroupChannelChangeLogsParams
import network.ClientProfile
import collection.putIfEnabled
import collection.putIfNotNull
import member.User
import network.ApiEndpoint
import util.Cursor
import util.encodeParam

/**
 * Changelog request for the user's group channels. The URL is fixed at construction from the
 * user's id, so each instance serves one user.
 */
internal class MyGroupChannelChangelogsRequest(
    val syncToken: Cursor<String, Long>,
    private val params: GroupChannelChangeLogsParams,
    private val user: User?
) : ChangelogRequest {
    private val requestUrl = ApiEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl().format(user?.userId.encodeParam())

    override fun getBodyParams(): Map<String, Collection<String>> = HashMap<String, Collection<String>>().apply {
        // custom_types is sent only when the list is present and passes the non-empty check; an
        // empty list leaves the key out.
        params.customTypes?.let { customTypes ->
            putIfEnabled("custom_types", customTypes) { customTypes.isNotEmpty() }
        }
    }

    override fun getUser(): User? = user

    override fun getParams(): Map<String, String> = HashMap<String, String>().apply {
        // A Left cursor sends the token and a Right cursor sends the change timestamp, never both.
        // A Left with a null token adds no cursor key at all.
        when (syncToken) {
            is Cursor.Left -> putIfNotNull("token", syncToken.value)
            is Cursor.Right -> put("change_ts", syncToken.value.toString())
        }
        // Member and receipt data are always requested; only the empty and frozen flags come from
        // params.
        put("show_member", "true")
        put("show_read_receipt", "true")
        put("show_delivery_receipt", "true")
        put("show_empty", params.includeEmpty.toString())
        put("show_frozen", params.includeFrozen.toString())
    }

    override fun getUrl(): String = requestUrl

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun getPriority(): ClientProfile = ClientProfile.DEFAULT

    override fun isRetryable(): Boolean = true

    override fun isSessionRequired(): Boolean = true

    override fun isAuthenticated(): Boolean = true

    override fun isCached(): Boolean = true
}
