/*
 * Builds the GET request that fetches changelogs of the group channels for the given user. The URL
 * embeds the encoded user id and is fixed at construction. The query combines a resume cursor,
 * either a token or a change timestamp, with fixed show flags and the empty and frozen switches
 * from the changelog params. Custom types go out as a multi-value parameter, and only when
 * present.
 */
package chat.request

import api.GetRequest
import app.room.member.User2
import responses.Cursor2
import responses.encode

import app.params.GroupChannelChangeLogsParams
import network.ClientProfile
import network.ApiEndpoint

class MyGroupChannelChangelogsRequest(
    val syncToken: Cursor2<String, Long>,
    private val changeLogsParams: GroupChannelChangeLogsParams,
    private val user: User2?
) : GetRequest {
    /**
     * The user id comes from the optional user, so a null user passes null to encode.
     */
    private val requestUrl = ApiEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl().format(encode(user?.userId))

    /**
     * A null or empty custom type collection adds no key, so the server is not asked to filter by
     * an empty set.
     */
    override val listParams: Map<String, Collection<String>> get() = HashMap<String, Collection<String>>().apply {
        changeLogsParams.customTypes?.let { customTypes ->
            if (customTypes.isNotEmpty()) put("custom_types", customTypes)
        }
    }

    override val currentUser: User2? get() = user

    override val params: Map<String, String> get() = HashMap<String, String>().apply {
        // Exactly one cursor key is sent: Left(token) gives token, Right(12345) gives change_ts
        // "12345".
        when (syncToken) {
            is Cursor2.Left -> put("token", syncToken.value)
            is Cursor2.Right -> put("change_ts", syncToken.value.toString())
        }
        // Members, read receipts and delivery receipts are always requested; only the empty and
        // frozen flags vary.
        put("show_member", "true")
        put("show_read_receipt", "true")
        put("show_delivery_receipt", "true")
        put("show_empty", changeLogsParams.includeEmpty.toString())
        put("show_frozen", changeLogsParams.includeFrozen.toString())
    }

    override fun getUrl(): String = requestUrl

    override val customHeader: Map<String, String> get() = emptyMap()

    override val okHttpType: ClientProfile get() = ClientProfile.DEFAULT

    fun isRetryable(): Boolean = true

    override val isSessionKeyRequired: Boolean get() = true

    fun isAuthenticated(): Boolean = true

    fun isCached(): Boolean = true
}
