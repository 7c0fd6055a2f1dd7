/*
 * Builds the GET request for poll changelogs in an open or group channel, with the endpoint fixed
 * at construction from the channel kind and encoded URL. getParams() adds an optional resume
 * cursor and a fixed page size. The request carries no user, headers or multi-value params and is
 * not cacheable.
 */
package chat.request

import requests.ListRequestBase
import network.ClientProfile
import app.util.putIfNotNull
import app.room.member.User2 as User
import network.ApiEndpoint
import responses.Cursor2 as Cursor
import responses.UrlEncoder

class PollChangelogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val syncToken: Cursor<String, Long>?
) : ListRequestBase {
    /**
     * Fixed page size; callers cannot change it.
     */
    private val limit = 100
    private val requestUrl = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_POLLS_CHANGELOG.publicUrl().format(channelUrl.encodeParam())
    } else {
        ApiEndpoint.GROUPCHANNELS_POLLS_CHANGELOG.publicUrl().format(channelUrl.encodeParam())
    }

    override fun getParams(): Map<String, String> = HashMap<String, String>().apply {
        // A null cursor adds no cursor key, so the query holds only limit.
        when (syncToken) {
            is Cursor.Left -> putIfNotNull("token", syncToken.value)
            is Cursor.Right -> put("change_ts", syncToken.value.toString())
            null -> Unit
        }
        put("limit", limit.toString())
    }

    override fun getUrl(): String = requestUrl

    override fun headers(): Map<String, String> = emptyMap()

    override fun okHttpType(): ClientProfile = ClientProfile.DEFAULT

    override fun multiParams(): Map<String, Collection<String>>? = null

    override fun user(): User? = null

    override fun shouldSign(): Boolean = true

    override fun requiresSession(): Boolean = true

    override fun isSecure(): Boolean = true

    override fun isCacheable(): Boolean = false

    /**
     * Local shorthand so both endpoint branches encode the channel URL the same way.
     */
    private fun String.encodeParam(): String = UrlEncoder.encode(this)
}
